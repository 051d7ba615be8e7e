/*
 * Reads the current text of the edited view from an after-text-change event, for search input.
 */
package com.evrofen.android.app.feature.staking.currency

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

internal object SearchTextExtractor : (TextViewAfterTextChangeEvent) -> String {
  override fun invoke(change: TextViewAfterTextChangeEvent) = change.view().text.toString()
}
