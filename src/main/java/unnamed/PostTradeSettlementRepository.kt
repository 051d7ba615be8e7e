/*
 * Tracks the account's post-trade settlement state and derives order-size limits from it. start()
 * polls the settlement endpoint and pushes each response into ptsSubject; the exposure, equity,
 * limit and ratio streams all read that subject. Because it is a BehaviorSubject, late subscribers
 * receive the latest response, but nothing emits before start() runs. maxBuy and maxSell combine
 * balance pairs, ticker prices and freeExposure into buy and sell sizes, expressed in both base
 * and quote units. Position settlement lists and balances are fetched on demand rather than
 * through the subject.
 */
package unnamed

import com.evrofen.android.client.UserClient
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.PostTradeSettlePosition
import com.evrofen.android.client.response.PostTradeSettleResponse
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject.create
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class PostTradeSettlementRepository(
        private val marketManager: ExchangeApi,
        private val userManager: UserManager,
        private val userClient: UserClient
) : ExposureProvider {
    /**
     * Holds the latest settlement response and is fed only by the subscription made in start().
     */
    private val ptsSubject = create<PostTradeSettleResponse>()

    override fun positionSettlements(): Single<List<PostTradeSettlePosition>> {
        return userClient.positionSettlement("active")
                .map(ActivePositionSettlementsMapper)
                .subscribeOn(Schedulers.io())
    }

    override fun closedPositionSettlements(): Single<List<PostTradeSettlePosition>> {
        return userClient.positionSettlement("closed")
                .map(ClosedPositionSettlementsMapper)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Each stream projects one field of the latest response and emits again on every poll.
     */
    override fun exposureStream(): Observable<BigDecimal> {
        return ptsSubject.hide()
                .map { it.exposure }
                .subscribeOn(Schedulers.io())
    }

    override fun equityStream(): Observable<BigDecimal> {
        return ptsSubject.hide()
                .map { it.equity }
                .subscribeOn(Schedulers.io())
    }

    /**
     * A currency missing from the balance list yields ZERO rather than an empty or failing stream.
     */
    override fun balanceOf(symbol: String): Observable<BigDecimal> {
        return marketManager.getBalances()
                .map { it.find { balance -> balance.currency == symbol }?.balance ?: ZERO }
                .subscribeOn(Schedulers.io())
    }

    override fun availableExposureStream(): Observable<BigDecimal> {
        return ptsSubject.hide()
                .map { it.availableExposure }
                .subscribeOn(Schedulers.io())
    }
    override fun exposureLimitStream(): Observable<BigDecimal> {
        return ptsSubject.hide()
                .map { it.exposureLimit }
                .subscribeOn(Schedulers.io())
    }
    /**
     * The division is done in Float, so zero exposure gives Infinity, or NaN when equity is also
     * zero.
     */
    override fun liquidationRatioStream(): Observable<Float> {
        return ptsSubject.hide()
                .map { it.equity.toFloat() / it.exposure.toFloat() }
                .subscribeOn(Schedulers.io())
    }

    override fun postTradeSettlementEnabled(): Observable<Boolean> =
        userManager.getUserStream().map { it.postTradeSettlementEnabled }
        .subscribeOn(Schedulers.io())

    /**
     * Buying power in USD is the absolute borrowed base amount at the base price, plus the
     * available quote amount at the quote price, plus free exposure. For example, borrowWallet -2
     * at price 100 gives 200; adding 300 USD available and 500 of free exposure gives 1000, so the
     * sizes are 10 base and 1000 quote.
     */
    override fun maxBuy(base: String, quote: String): Observable<MaxOrderSizes> {
        return Observable.combineLatest(
            userManager.balancePairFeed(base, quote),
            tickerPrice("${base}usd"),
            freeExposure()
            ,
            Function3 { balances: Pair<Balance, Balance>, price: BigDecimal, freeExposure: BigDecimal ->
                val baseBalance = balances.first
                val quoteBalance = balances.second
                val quotePrice = if (quote.equals("USD",true)) {
                    ONE
                } else {
                    // blockingFirst waits inside the combiner for a fresh ticker fetch on every
                    // combined emission.
                    tickerPrice("${quote}usd").blockingFirst()
                }

                val baseValueInUsd: BigDecimal = baseBalance.borrowWallet.abs() * price

                val quoteValueInUsd: BigDecimal = quoteBalance.available * quotePrice

                val maxBuy = (baseValueInUsd + quoteValueInUsd + freeExposure)

                MaxOrderSizes(
                    if (price.signum() == 0) ZERO else maxBuy.divide(price, 15, RoundingMode.HALF_EVEN),
                    if (quotePrice.signum() == 0) ZERO else maxBuy.divide(quotePrice, 15, RoundingMode.HALF_EVEN)
                )
            })
            .subscribeOn(Schedulers.io())
    }

    /**
     * The exposure cap is equity / (liquidationLevel + 0.04), rounded to 2 decimals, minus current
     * exposure. The result is clamped between ZERO and availableExposure. For example, equity 1080
     * with level 0.5 gives 2000.00; subtracting exposure 1500 leaves 500, and a cap of 800
     * available keeps it at 500.
     */
    fun freeExposure():Observable<BigDecimal> = Observable.combineLatest(
        availableExposureStream(),
        equityStream(),
        ptsSubject.map { it.liquidationLevel },
        exposureStream()
    ) { availableExposure: BigDecimal, equity: BigDecimal, liquidationLevel: Float, exposure: BigDecimal ->
        val exposureMax: BigDecimal = equity
                .divide(BigDecimal.valueOf(liquidationLevel + .04), 2, RoundingMode.HALF_UP).subtract(exposure)
        maxOf(ZERO, minOf(availableExposure, exposureMax))
    }.subscribeOn(Schedulers.io())


    /**
     * Mirrors maxBuy with the roles swapped: the borrowed quote amount plus the available base
     * amount.
     */
    override fun maxSell(base:String,quote:String) : Observable<MaxOrderSizes> {
        return Observable.combineLatest(
            userManager.balancePairFeed(base,quote),
            tickerPrice("${base}usd"),
            freeExposure(),
            Function3 { balances: Pair<Balance, Balance>, price: BigDecimal, freeExposure: BigDecimal ->
                val baseBalance = balances.first
                val quoteBalance = balances.second
                val quotePrice = if (quote.equals("USD",true)) {
                    ONE
                } else {
                    tickerPrice("${quote}usd").blockingFirst()
                }
                val quoteValueInUsd: BigDecimal = (quoteBalance.borrowWallet.abs() * quotePrice)
                val baseValueInUsd: BigDecimal = baseBalance.available * price

                val maxSell = (quoteValueInUsd + baseValueInUsd + freeExposure)

                MaxOrderSizes(
                    if (price.signum() == 0) ZERO else maxSell.divide(price, 15, RoundingMode.HALF_EVEN),
                    if (quotePrice.signum() == 0) ZERO else maxSell.divide(quotePrice, 15, RoundingMode.HALF_EVEN)
                )
            }
        ).subscribeOn(Schedulers.io())
    }

    /**
     * A fetch without a right-hand value becomes ZERO.
     */
    fun tickerPrice(symbol: String): Observable<BigDecimal> {
        return marketManager.fetchTicker(symbol).toObservable().map {
            it.rightOrNull()?.price() ?: ZERO
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Re-polls immediately, every 15 seconds and on each user emission. switchMap drops a pending
     * request once a newer trigger arrives. Request errors become a default
     * PostTradeSettleResponse, so the subject still receives a value, and the subscription has no
     * lifecycle scope.
     */
    override fun start() {
        Observable.combineLatest(
            userManager.getUserStream(),
            Observable.interval(15L, TimeUnit.SECONDS).startWith(0L),
            { _, _ -> }
        ).switchMap {
            userClient.postTradeSettlement().toObservable().map(PostTradeSettleResponseMapper)
                    .onErrorResumeNext(Observable.just(PostTradeSettleResponse()))
        }.onErrorResumeNext(Observable.just(PostTradeSettleResponse()))
                .`as`(autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(ptsSubject)
    }

    override fun stop() {
    }
}
