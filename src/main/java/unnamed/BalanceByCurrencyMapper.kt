/*
 * Turns a result holding a list of balances into an Option of the balance whose currency equals
 * the configured one.
 */
package unnamed

import com.evrofen.android.client.response.Balance

class BalanceByCurrencyMapper(private val currency: String) : (Either<*, *>) -> Any? {
    override fun invoke(either: Either<*, *>): Any? {
        val selected = when (either) {
            is Either.Right -> Either.Right((either.rightValue as List<Balance>).firstOrNull {
                it.currency == currency
            })
            is Either.Left -> either
        }
        val balance = selected.rightOrNull() as Balance?
        return Option.fromNullable(balance ?: Balance(currency))
    }
}
