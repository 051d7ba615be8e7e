/*
 * Keeps from a Right list only the CryptoCurrency entries whose tradingEnabled is 1 and whose
 * symbol is not in ValueSourceRepository.excludedCurrencies, in their original order; a Left is
 * returned unchanged.
 */
package unnamed

import com.evrofen.android.client.response.CryptoCurrency

object TradingEnabledFilter : (Either<*, *>) -> Either<*, *> {
    override fun invoke(traduEither: Either<*, *>): Either<*, *> {
        return when (traduEither) {
            is Either.Right -> {
                val traduList = mutableListOf<CryptoCurrency>()
                @Suppress("UNCHECKED_CAST")
                val traduCurrencies = traduEither.rightValue as List<CryptoCurrency>
                traduCurrencies.forEach { traduCurrency ->
                    val traduTradingEnabled = traduCurrency.tradingEnabled == 1 && !ValueSourceRepository.excludedCurrencies.contains(traduCurrency.symbol)
                    if (traduTradingEnabled) {
                        traduList.add(traduCurrency)
                    }
                }
                // An empty input list, or one where every entry is dropped, yields an empty Right.
                Either.Right(traduList)
            }
            is Either.Left -> traduEither
        }
    }
}
