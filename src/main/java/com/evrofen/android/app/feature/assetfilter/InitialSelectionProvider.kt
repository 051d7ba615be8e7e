/*
 * Used as the presenter's lazy initializer. It returns the currencies from the intent extra as a
 * set, which removes duplicates, and throws a RuntimeException if the extra is absent.
 */
package com.evrofen.android.app.feature.assetfilter

import com.evrofen.android.client.response.CryptoCurrency

class InitialSelectionProvider(
  private val presenter: AssetFilterPresenter
) : () -> Set<CryptoCurrency> {

  override fun invoke() =
    (presenter.intent.getParcelableExtra<AssetFilterActivity.Extra>("extra_key")
      ?: throw RuntimeException("Missing `extra` key of type=${AssetFilterActivity.Extra::class.java}"))
      .currencies
      .toSet()
}
