/*
 * Turns each CharSequence, such as a search text change, into a String.
 */
package com.evrofen.android.app.feature.currency.selection.pair

object CharSequenceToString : Function1<CharSequence, String> {
  override fun invoke(wrapper: CharSequence) = wrapper.toString()
}
