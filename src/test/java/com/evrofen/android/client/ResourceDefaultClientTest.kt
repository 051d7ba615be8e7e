/*
 * Reads the currencies and pairs bundled with the app through DefaultClient.resources and
 * JsonModule's ObjectMapper, checking their order, the fiat flag on usd, and the base and quote of
 * the "btcusd" pair.
 */
package com.evrofen.android.client

import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.JsonModule

class ResourceDefaultClientTest {
    @Test
    fun readsTheBundledCurrenciesAndPairs() {
        val client = DefaultClient.resources(JsonModule.provideObjectMapper())

        assertEquals(listOf("usd", "btc", "eth"), client.currencies.map { it.symbol })
        assertEquals(1, client.currencies.first().isFiat)
        assertEquals("btc", client.currencyPairs.getValue("btcusd").base)
        assertEquals("usd", client.currencyPairs.getValue("btcusd").quote)
    }
}
