/*
 * Serves default currencies and currency pairs by parsing bundled JSON files with the given
 * Jackson mapper.
 */
package com.evrofen.android.client

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair

internal class ResourceDefaultClient(val jackson: ObjectMapper) : DefaultClient {

    /**
     * Each file is parsed once, on first access, and then cached.
     */
    override val currencies: List<CryptoCurrency> by lazy { read<List<CryptoCurrency>>("default_currencies.json") }
    override val currencyPairs: Map<String, CurrencyPair> by lazy { read<Map<String, CurrencyPair>>("default_currency_pairs.json") }

    // Reads a bundled JSON resource and maps it with Jackson.
    private inline fun <reified T> read(fileName: String): T {
        // The reified TypeReference keeps the element types, so lists and maps decode to
        // CryptoCurrency or CurrencyPair rather than raw maps. A missing file throws on first
        // access.
        return ResourceDefaultClient::class.java.getResourceAsStream("/$fileName").bufferedReader(Charsets.UTF_8).readText()
            .let { jackson.readValue(it, object : TypeReference<T>() {}) }
    }
}
