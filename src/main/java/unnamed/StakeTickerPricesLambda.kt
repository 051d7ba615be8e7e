/*
 * Turns a result into one price stream per stakeable token, using the cached ticker when present
 * and otherwise the first live ticker.
 */
package unnamed

import com.evrofen.android.client.model.StakeableToken

class StakeTickerPricesLambda(
    private val manager: StakingPresenter,
    tokens: ArrayList<StakeableToken>
): (EitherResult) -> List<RxStream<*>> {

    private val tokens: List<StakeableToken> = tokens

    override fun invoke(result: EitherResult): List<RxStream<*>> {
        // With no right value, no streams are built and an empty list is returned.
        val values = result.getRightOrNull() as List<*>? ?: return emptyList()
        return tokens.map { token ->
            val symbol = token.symbol
            // A cached ticker emits its last price at once; otherwise only the first market ticker
            // is taken, passed to CacheTickerLambda, then reduced to its last price.
            val bn = manager.cache[symbol]?.let { ticker ->
                RxStream.just(ticker.last)
            } ?: manager.marketManager.observeTicker(symbol).take(1L)
                .doOnNext(TickerConsumerAdapter(10, CacheTickerLambda(manager, symbol)))
                .map(TickerFunctionAdapter(2, TickerLastPrice))
            val au = TokenPriceLambda(values, token)
            // Each price is combined with the result list and its token through TokenPriceLambda.
            bn.map(Function1Adapter(3, au))
        }
    }
}
