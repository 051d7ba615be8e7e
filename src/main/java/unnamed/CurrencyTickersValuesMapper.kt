/*
 * Reduces a ticker map to its collection of values and drops the String keys.
 */
package unnamed

import com.evrofen.android.client.response.CryptoCurrencyTicker

val CurrencyTickersValuesMapper : (Map<String, CryptoCurrencyTicker>) -> Collection<CryptoCurrencyTicker> = { tickers ->
    tickers.values
}
