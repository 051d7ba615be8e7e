/*
 * Tests whether a filter item's content value is a CryptoCurrency, so a stream can drop other
 * items first.
 */
package com.evrofen.android.app.feature.assetfilter

import com.evrofen.android.client.response.CryptoCurrency
import unnamed.FilterItem

internal object CryptoCurrencyPredicate : (FilterItem<CryptoCurrency>) -> Boolean {

    override fun invoke(filterItem: FilterItem<CryptoCurrency>): Boolean {
        return filterItem.content.value is CryptoCurrency
    }

}
