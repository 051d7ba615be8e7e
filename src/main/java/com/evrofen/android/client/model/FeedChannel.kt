/*
 * Maps each websocket feed to its recipient prefix and to the class its payload is read as;
 * recipient builds a per-pair name, and matches tests whether an incoming recipient belongs to the
 * feed.
 */
package com.evrofen.android.client.model

import com.evrofen.android.client.response.Balances
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.Orders
import com.evrofen.android.client.response.Ticker
import kotlin.reflect.KClass

/**
 * The websocket feeds. A frame's `recipient` is the feed's prefix, or for one pair
 * `<prefix>.<pair>`; its `payload` is a [payloadClass].
 */
enum class FeedChannel(val prefix: String, val payloadClass: KClass<*>) {
    TICKER("ticker", Ticker::class),
    BALANCE("private.balances", Balances::class),
    OPEN_ORDER("private.open-orders", Orders::class),
    ORDER_BOOK("orderbook", OrderBook::class);

    fun recipient(pair: String): String = "$prefix.$pair"

    /**
     * The dot after the prefix is required, so "ticker.X" and "ticker" match TICKER but "tickerX"
     * does not.
     */
    fun matches(feed: String): Boolean = feed == prefix || feed.startsWith("$prefix.")
}
