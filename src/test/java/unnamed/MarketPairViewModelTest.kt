/*
 * Checks MarketPairViewModel's quote-currency filter over three fixed markets. The exchange API is
 * a reflection proxy that answers getOrderBookSequence with those markets and never emits on any
 * other method. Both main-thread scheduler hooks point at the trampoline so the view model's work
 * runs inline.
 */
package unnamed

import com.evrofen.android.client.model.MarketPair
import com.uber.autodispose.TestScopeProvider
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class MarketPairViewModelTest {
    @Before
    fun mainThread() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxAndroidPlugins.reset()

    @Test
    fun aQuoteChipKeepsTheMarketsQuotedInThatCurrencyOnly() {
        val markets = sequenceOf(MarketPair("btc", "usd"), MarketPair("btc", "usdt"), MarketPair("eth", "btc")).map(::MarketItem)
        val exchange = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExchangeApi::class.java)) { _, method, _ ->
            if (method.name == "getOrderBookSequence") Observable.just(markets) else Observable.never<Any>()
        } as ExchangeApi
        val model = MarketPairViewModel(exchange)
        // The test scope is never ended, so the view model's subscriptions stay live for the whole
        // test.
        model.bind(TestScopeProvider.create())
        // skip(1) drops the relay's current value, so each blockingFirst waits for the list that
        // follows the next filter change; markets show as base plus quote.
        val shown = model.itemsRelay.skip(1).map { items -> items.map { it.marketPair.base + it.marketPair.quote }.toList() }

        // "usd" keeps only markets quoted exactly in usd: btcusdt is dropped despite its prefix,
        // and ethbtc is dropped because btc is its base.
        model.filteredCurrency.onNext("usd")
        assertEquals(listOf("btcusd"), shown.timeout(5, TimeUnit.SECONDS).blockingFirst())
        // "ALL" brings back every market in its original order.
        model.filteredCurrency.onNext("ALL")
        assertEquals(listOf("btcusd", "btcusdt", "ethbtc"), shown.timeout(5, TimeUnit.SECONDS).blockingFirst())
    }
}
