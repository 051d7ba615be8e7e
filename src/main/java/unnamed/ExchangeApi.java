/*
 * Declares exchange data access in RxJava types. Observables stream balances, orders, tickers,
 * order books, market pairs and currency tickers. refresh is a Completable, and cryptoAddressFor
 * is a Single of a String. Two lookups return a CryptoCurrencyTicker or a CryptoCurrency directly
 * by string key, without a stream. Three fetch calls return a Single of Either, whose
 * ErrorResponse side lets a failed request arrive as a value.
 */
package unnamed;

import com.evrofen.android.client.response.Balance;
import com.evrofen.android.client.response.CryptoCurrency;
import com.evrofen.android.client.response.CryptoCurrencyTicker;
import com.evrofen.android.client.response.Order;
import com.evrofen.android.client.response.OrderBook;
import com.evrofen.android.client.response.Ticker;
import com.evrofen.android.networking.retrofit.ErrorResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.sequences.Sequence;

public interface ExchangeApi extends AppManager {
    Observable<Sequence<MarketItem>> getOrderBookSequence();

    Observable<Collection<CryptoCurrencyTicker>> getCryptoCurrencyTickers();

    Completable refresh();

    CryptoCurrencyTicker getCryptoCurrencyTicker(String str);

    Single<String> cryptoAddressFor(String str);

    Observable<List<Balance>> getBalances();

    Observable<Ticker> getTickerUpdates(String str);

    Observable<OrderBook> orderBook(String str);

    Observable<List<Order>> getOrders();

    Observable<Pair<String, List<String>>> getMarketPairs();

    Observable<Ticker> getTickerForPair(String str);

    Observable<Ticker> getAllTickers();

    CryptoCurrency getCryptoCurrency(String str);

    Single<Either<ErrorResponse, List<CryptoCurrencyTicker>>> getCryptoCurrencyList();

    Single<Either<ErrorResponse, Ticker>> fetchTicker(String pair);

    Single<Either<ErrorResponse, List<CryptoCurrency>>> getCurrencyPairs();
}
