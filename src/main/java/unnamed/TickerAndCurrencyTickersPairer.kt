/*
 * Combiner for withLatestFrom that joins a websocket ticker and the latest currency ticker map
 * into one Pair, with the ticker first.
 */
package unnamed

import com.evrofen.android.client.response.CryptoCurrencyTicker
import com.evrofen.android.client.response.Ticker

val TickerAndCurrencyTickersPairer: (Ticker, Map<String, CryptoCurrencyTicker>) -> Pair<Ticker, Map<String, CryptoCurrencyTicker>> = { first, second ->
    first to second
}
