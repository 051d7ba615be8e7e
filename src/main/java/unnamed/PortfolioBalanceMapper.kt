/*
 * Maps a balances response into a portfolio balance and passes an error through unchanged.
 */
package unnamed

import com.evrofen.android.app.model.PortfolioBalance
import com.evrofen.android.client.response.Balance
import com.evrofen.android.networking.retrofit.ErrorResponse

/**
 * Without prices only the USD balance has a USD value, so it is the total; the change is 0.
 */
object PortfolioBalanceMapper :
    (Either<ErrorResponse, List<Balance>>) -> Either<ErrorResponse, PortfolioBalance> {
    override fun invoke(response: Either<ErrorResponse, List<Balance>>): Either<ErrorResponse, PortfolioBalance> =
        when (response) {
            is Either.Right -> Either.Right(
                PortfolioBalance(
                    response.rightValue.filter { it.currency == "usd" }
                        .fold(java.math.BigDecimal.ZERO) { total, balance -> total.add(balance.balance) },
                ),
            )
            is Either.Left -> response
        }
}
