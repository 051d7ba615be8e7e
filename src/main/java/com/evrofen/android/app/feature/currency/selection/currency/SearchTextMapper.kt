/*
 * Turns each edit-text change into a String for the search stream.
 */
package com.evrofen.android.app.feature.currency.selection.currency


object SearchTextMapper : Function1<CharSequence, String> {
    override fun invoke(it: CharSequence) =
            it.toString()
}
