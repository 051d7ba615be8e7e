/*
 * Turns order-entry input streams into ChangeSet values for a trading form, with RxJava relays as
 * shared state. bindOrderInput wires several chains: a balance-fraction chain that sizes an order
 * from the balance or the PTS limits, an order-book chain that prices the current amount into
 * orderAmountRelay, two text-validation chains from subscribeValidation, and a chain that rebuilds
 * the submitted order on each price change. Text validation writes quoteAmount and baseAmount,
 * which the pricing chains read back. All subscriptions end with the supplied ScopeProvider
 * through AutoDispose.
 */
package unnamed

import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.OrderBook
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class OrderEntryViewModel(
    val priceManager: PriceManager,
    val marketManager: ExchangeApi,
    val userManager: UserManager
) {
    /**
     * These start at zero, so chains that read them with withLatestFrom can emit before any text
     * has been entered.
     */
    val quoteAmount = BehaviorRelay.createDefault(BigDecimal.ZERO)
    val baseAmount = BehaviorRelay.createDefault(BigDecimal.ZERO)
    /**
     * Holds the latest price from the order-book chain. It has no initial value, so each
     * withLatestFrom that reads it drops emissions until the first order book is priced.
     */
    val orderAmountRelay = BehaviorRelay.create<BigDecimal>()
    val orderRelay = BehaviorRelay.create<ChangeSet>()
    val submittedOrderRelay = BehaviorRelay.create<ChangeSet>()

    /**
     * Each call adds another set of subscriptions on the same relays. The return value is
     * orderRelay hidden, so callers cannot push into it.
     */
    fun bindOrderInput(input: OrderInput, lifecycle: ScopeProvider): Observable<ChangeSet> {
        // The Double goes through its string form, so 0.25 becomes BigDecimal 0.25 rather than the
        // binary expansion of the double. switchMap drops the old balance feed when a new fraction
        // arrives, so later balance updates re-emit with the latest fraction.
        input.balanceFraction
            .withLatestFrom(
                input.orderSide,
                BiFunction { price: Double, action: OrderSide -> AmountAndRole(price.toString().toBigDecimal(), action) }
            )
            .switchMap { (amount, action) ->
                (if (action == OrderSide.SELL) userManager.balanceFeed(input.baseCurrency)
                else userManager.balanceFeed(input.quoteCurrency))
                    .map { balance: Balance ->
                        Triple(
                            amount,
                            action,
                            balance
                        )
                    }
            }
            .withLatestFrom(
                orderAmountRelay,
                input.maxBuy,
                input.maxSell,
                input.ptsEnabled,
                { triple, amount, max2, max1, usePts ->
                    OrderInputBundle(triple, amount, max2, max1, usePts)
                }
            )
            .`as`(AutoDispose.autoDisposable(lifecycle))
            .subscribe { bundle ->
                val (action, amount, small, big, usePts) = bundle
                // Here action is the Triple (fraction, side, balance), amount is the latest price,
                // small is the maxBuy value and big is the maxSell value.
                val balance = action.third
                val role = action.second
                val price = action.first
                val changeSet = when (role) {
                    OrderSide.SELL -> {
                        // Example without PTS: an available base of 2, a fraction of 0.5 and a
                        // price of 100 give maxAmount 1 and a priced value of 100.
                        val maxAmount = (if (usePts) big.base else balance.available).multiply(price)
                        ChangeSet(
                            amount,
                            if (usePts) big.quote.multiply(price) else maxAmount.multiply(DecimalMath.withScale(15, amount)),
                            maxAmount,
                            input.ticketCurrency,
                            listOf<AssetRole>(AssetRole.BASE, AssetRole.QUOTE)
                        )
                    }
                    OrderSide.BUY -> {
                        // Example: an available quote of 1000, a fraction of 0.25 and a price of
                        // 50 give 250 quote and 250 / 50 = 5 base. The quotient keeps the
                        // dividend's scale, and a zero price yields zero instead of an
                        // ArithmeticException.
                        val maxAmount = (if (usePts) small.quote else balance.available).multiply(price)
                        ChangeSet(
                            amount,
                            maxAmount,
                            if (usePts) small.base.multiply(price) else if (amount.signum() == 0) BigDecimal.ZERO else maxAmount.divide(DecimalMath.withScale(15, amount), RoundingMode.HALF_EVEN),
                            input.ticketCurrency,
                            listOf<AssetRole>(AssetRole.QUOTE, AssetRole.BASE)
                        )
                    }
                }
                orderRelay.accept(changeSet)
            }

        val quoteCurrency = input.quoteCurrency
        val baseCurrency = input.baseCurrency

        // The symbol is base then quote with no separator. Each order-book update is priced for
        // the latest quoteAmount on the current side and feeds orderAmountRelay.
        marketManager.orderBook("$baseCurrency$quoteCurrency")
            .withLatestFrom(
                quoteAmount,
                input.orderSide,
                { order: OrderBook, amount: BigDecimal, action: OrderSide -> priceManager.calculatePrice(order, if (action == OrderSide.SELL) TransactionAction.SELL else TransactionAction.BUY, amount) }
            )
            .`as`(AutoDispose.autoDisposable<BigDecimal>(lifecycle))
            .subscribe(orderAmountRelay)

        // combineLatest pairs the latest balance of each currency. An update to either balance
        // emits a new pair once both balances have emitted at least once.
        val balanceHelper = Observable.combineLatest(
            userManager.balanceFeed(quoteCurrency),
            userManager.balanceFeed(baseCurrency),
            BiFunction { quoteBalance: Balance, baseBalance: Balance -> Balances(quoteBalance.available, baseBalance.available) }
        )
        // Both text fields share balanceHelper and write to the same relays.
        subscribeValidation(input.quoteText, AssetRole.QUOTE, input, balanceHelper, lifecycle)
        subscribeValidation(input.baseText, AssetRole.BASE, input, balanceHelper, lifecycle)
        // Rebuilds the submitted order from the stored amounts, not the text, each time the price
        // changes. BUY divides by the price with the same zero guard, and SELL multiplies.
        orderAmountRelay
            .withLatestFrom(
                baseAmount,
                quoteAmount,
                input.orderSide,
                { price: BigDecimal, quote: BigDecimal, base: BigDecimal, role: OrderSide ->
                    if (role == OrderSide.BUY) ChangeSet(
                        price,
                        quote,
                        if (price.signum() == 0) BigDecimal.ZERO else quote.divide(DecimalMath.withScale(15, price), RoundingMode.HALF_EVEN),
                        input.ticketCurrency,
                        listOf<AssetRole>(AssetRole.QUOTE)
                    )
                    else ChangeSet(
                        price,
                        base.multiply(DecimalMath.withScale(15, price)),
                        base,
                        input.ticketCurrency,
                        listOf<AssetRole>(AssetRole.BASE)
                    )
                }
            )
            .`as`(AutoDispose.autoDisposable<ChangeSet>(lifecycle))
            .subscribe(submittedOrderRelay)

        return orderRelay.hide()
    }

    /**
     * Each text edit is combined with the latest price, side, balances and PTS flag to build a
     * ChangeSet. The ChangeSet is stored into the amount relays, then checked against the minimum
     * and the balance. Edits are dropped until the price and both balances have emitted.
     */
    fun subscribeValidation(
        tag: Observable<String>,
        role: AssetRole,
        input: OrderInput,
        balances: Observable<Balances>,
        lifecycle: ScopeProvider
    ) {
        tag
            .withLatestFrom(
                orderAmountRelay,
                input.orderSide,
                balances,
                input.ptsEnabled,
                { text: String, amount: BigDecimal, action: OrderSide, balances: Balances, usePts: Boolean ->
                    OrderInputBundle(
                        text,
                        amount,
                        action,
                        balances,
                        usePts
                    )
                }
            )
            .`as`(AutoDispose.autoDisposable(lifecycle))
            .subscribe { bundle ->
                val (text, amount, action, balances, usePts) = bundle
                val ticketCurrency = input.ticketCurrency
                // For QUOTE the parsed value is divided by the price, and a zero price gives zero.
                // For BASE the parsed value is multiplied by the price.
                val changeSet = if (role == AssetRole.QUOTE) {
                    val quote = parseDecimalWithScale(15, text)
                    val base = parseDecimalWithScale(15, text)
                    ChangeSet(
                        amount,
                        base,
                        if (amount.signum() == 0) BigDecimal.ZERO else quote.divide(DecimalMath.withScale(15, amount), RoundingMode.HALF_EVEN),
                        ticketCurrency,
                        listOf<AssetRole>(role)
                    )
                } else {
                    val base = parseDecimalWithScale(15, text)
                    ChangeSet(amount, base.multiply(DecimalMath.withScale(15, amount)), base, ticketCurrency, listOf<AssetRole>(role))
                }
                // Storing these feeds the order-book and submitted-order chains, so a text edit
                // also changes the next computed price.
                quoteAmount.accept(changeSet.cryptoAmount)
                baseAmount.accept(changeSet.usdAmount)
                // A missing ticker counts as zero, which fails the minimum check. Example: a
                // cryptoAmount of 0.001 at a ticker price of 4000 gives 4, below 5, so the minimum
                // error is sent.
                val marketValue = changeSet.cryptoAmount.multiply(
                    marketManager.getCryptoCurrencyTicker(input.baseCurrency)?.price() ?: BigDecimal.ZERO
                )
                // The minimum check runs first, so its error wins over a balance error. With PTS
                // enabled, the balance checks are skipped.
                when {
                    marketValue < MIN_ORDER_AMOUNT -> {
                        orderRelay.accept(
                            ChangeSet.withErrors(
                                changeSet,
                                mapOf(AssetRole.QUOTE to "Order amount must be at least \$$MIN_ORDER_AMOUNT USD.")
                            )
                        )
                    }
                    action == OrderSide.BUY -> {
                        if (changeSet.usdAmount > balances.quote && !usePts) {
                            orderRelay.accept(
                                ChangeSet.withErrors(
                                    changeSet,
                                    mapOf(
                                        AssetRole.QUOTE to "Order amount exceeds ${input.quoteCurrency.toUpperCase(
                                            Locale.ROOT
                                        )} balance."
                                    )
                                )
                            )
                        } else orderRelay.accept(changeSet)
                    }
                    action == OrderSide.SELL -> {
                        if (changeSet.cryptoAmount > balances.base && !usePts) {
                            orderRelay.accept(
                                ChangeSet.withErrors(
                                    changeSet,
                                    mapOf(
                                        AssetRole.BASE to "Order amount exceeds ${input.baseCurrency.toUpperCase(
                                            Locale.ROOT
                                        )} balance."
                                    )
                                )
                            )
                        } else orderRelay.accept(changeSet)
                    }
                }
            }
    }

    companion object {
        /**
         * This is compared with cryptoAmount times the base ticker price, not with the raw amount.
         */
        val MIN_ORDER_AMOUNT = 5.toBigDecimal()
    }

    data class Balances(val quote: BigDecimal, val base: BigDecimal)
}
