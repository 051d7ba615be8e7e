/*
 * Converts a CharSequence to a String, usable as an Rx mapping function.
 */
package com.evrofen.android.app.feature.currency.order.limit

object CharSequenceToString : (CharSequence) -> String {

    override operator fun invoke(sequence: CharSequence): String = sequence.toString()
}
