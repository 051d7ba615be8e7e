/*
 * Holds currency pairs in a map keyed by string, which iterates in the order the entries were
 * inserted. Every member shown here forwards straight to LinkedHashMap and leaves its behavior
 * unchanged.
 */
package com.evrofen.android.client.response

/**
 * The type arguments are fixed in the superclass, so the value type CurrencyPair can be read from
 * this class by reflection.
 */
class CurrencyPairResponse : LinkedHashMap<String, CurrencyPair>() {
    override fun remove(key: String): CurrencyPair? = super.remove(key)

    override val entries: MutableSet<MutableMap.MutableEntry<String, CurrencyPair>> get() = super.entries

    override fun getOrDefault(key: String, defaultValue: CurrencyPair): CurrencyPair = super.getOrDefault(key, defaultValue)

    override fun remove(key: String, value: CurrencyPair): Boolean = super.remove(key, value)

    override val keys: MutableSet<String> get() = super.keys

    override fun get(key: String): CurrencyPair? = super.get(key)

    override val size: Int get() = super.size

    override fun containsKey(key: String): Boolean = super.containsKey(key)

    override fun containsValue(value: CurrencyPair): Boolean = super.containsValue(value)

    override val values: MutableCollection<CurrencyPair> get() = super.values
}
