/*
 * Used to flatMap a balances response into a Maybe. A Left response and a list with no match both
 * complete empty; when there are several matches, only the first is taken.
 */
package unnamed

import com.evrofen.android.client.response.Balance
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Maybe

/**
 * The balance of [currency] in a balances answer; nothing when the call failed or the currency
 * has no balance.
 */
class BalanceFinder(private val currency: String) : (Either<ErrorResponse, List<Balance>>) -> Maybe<Balance> {
    override fun invoke(response: Either<ErrorResponse, List<Balance>>): Maybe<Balance> =
        response.rightOrNull?.firstOrNull { it.currency == currency }
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
}
