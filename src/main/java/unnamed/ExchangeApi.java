package unnamed;

import com.evrofen.android.client.response.Balance;
import com.evrofen.android.client.response.CryptoCurrency;
import com.evrofen.android.client.response.CryptoCurrencyTicker;
import com.evrofen.android.client.response.Order;
import com.evrofen.android.client.response.OrderBook;
import com.evrofen.android.client.response.Ticker;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.sequences.Sequence;

/**
 * Mixes streaming Observables, one-shot Completables and a Single with two synchronous lookups by
 * string key.
 */
public interface ExchangeApi extends BaseApi {
    Observable<Sequence<MarketItem>> getMarketItems();

    Observable<Collection<CryptoCurrencyTicker>> getCryptoCurrencyTickers();

    Completable refresh();

    /**
     * Synchronous lookup; unlike the stream methods it returns a value directly.
     */
    CryptoCurrencyTicker getCryptoCurrencyTicker(String str);

    Single cryptoAddressFor(String str);

    Observable<List<Balance>> getBalances();

    Completable refreshPair(String str);

    Observable<Ticker> getTicker2(String str);

    Observable<OrderBook> getOrderBook(String str);

    Completable reloadAll();

    Observable<List<Order>> getOrders();

    Observable<Pair<String, List<String>>> getPairs();

    Observable<Ticker> getTickerForPair(String str);

    Observable<Ticker> getCurrentTicker();

    CryptoCurrency getCryptoCurrency(String str);
}
