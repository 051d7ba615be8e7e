/*
 * Reads the pair kind stored under "extra_key" in the presenter's intent. If that Parcelable extra
 * is absent, it throws a RuntimeException that names the Extra class.
 */
package com.evrofen.android.app.feature.currency.selection.pair

import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity.Extra
import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity.PairKind

class ExtraSelectionProvider(private val presenter: CurrencySelectionPresenter) : Function0<PairKind> {
  override fun invoke(): PairKind {
    return presenter.intent.getParcelableExtra<Extra?>("extra_key")
        ?.selection
        ?: throw RuntimeException("Missing `extra` key of type=${Extra::class.java}")
  }
}
