package com.evrofen.android.app.feature.staking.currency

import unnamed.TextChangeEvent

/**
 * Reads the view's whole current text, not just the changed part.
 */
internal object SearchTextExtractor : (TextChangeEvent) -> String {
  override fun invoke(change: TextChangeEvent) = change.view.text.toString()
}
