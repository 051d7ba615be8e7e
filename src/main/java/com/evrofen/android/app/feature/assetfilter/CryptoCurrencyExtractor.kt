/*
 * Maps a filter item to its content value when that value is a CryptoCurrency, and to null
 * otherwise.
 */
package com.evrofen.android.app.feature.assetfilter

import com.evrofen.android.client.response.CryptoCurrency
import unnamed.FilterItem

internal object CryptoCurrencyExtractor : (FilterItem<CryptoCurrency>) -> CryptoCurrency? {

    override fun invoke(filterItem: FilterItem<CryptoCurrency>): CryptoCurrency? {
        return filterItem.content.value as? CryptoCurrency
    }

}
