/*
 * States the asset filter presenter emits: an initial loading and error state, the chosen
 * currencies, and the available currency list.
 */
package com.evrofen.android.app.feature.assetfilter

import com.evrofen.android.client.response.CryptoCurrency

sealed class AssetFilterState {
  data class Default(val loading: Boolean = true, val error: String? = null) : AssetFilterState()

  data class SetSelected(val currencies: Set<CryptoCurrency> = emptySet()) : AssetFilterState()

  data class SetAssets(val currencies: List<CryptoCurrency> = emptyList()) : AssetFilterState()
}
