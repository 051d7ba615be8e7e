package unnamed

import io.reactivex.Observable

/**
 * The streams of one order form that OrderEntryViewModel validates: the base and quote text
 * fields, the balance-fraction taps, the side, the max buy/sell sizes, the post-trade-settlement
 * flag, and the pair.
 */
class OrderInput(
    val baseText: Observable<String>,
    val quoteText: Observable<String>,
    val balanceFraction: Observable<Double>,
    val orderSide: Observable<OrderSide>,
    val maxBuy: Observable<MaxOrderSizes>,
    val maxSell: Observable<MaxOrderSizes>,
    val ptsEnabled: Observable<Boolean>,
    val baseCurrency: String,
    val quoteCurrency: String
) {
    /** The market symbol of the pair, base then quote ("btc", "usd" give "btcusd"). */
    val ticketCurrency: String get() = "$baseCurrency$quoteCurrency"
}
