/*
 * Provides currencies and currency pairs without a network call; resources builds the
 * implementation that reads them from bundled JSON files.
 */
package com.evrofen.android.client

import com.fasterxml.jackson.databind.ObjectMapper
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair

interface DefaultClient {
    companion object {
        fun resources(jackson: ObjectMapper): DefaultClient {
            return ResourceDefaultClient(jackson)
        }
    }

    val currencies: List<CryptoCurrency>
    val currencyPairs: Map<String, CurrencyPair>
}
