/*
 * Converts any CharSequence to a String through toString.
 */
package com.evrofen.android.app.feature.main

internal object ToStringMapper : (CharSequence) -> String {
  override fun invoke(it: CharSequence) = it.toString()
}
