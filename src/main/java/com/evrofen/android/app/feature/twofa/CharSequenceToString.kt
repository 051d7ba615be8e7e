package com.evrofen.android.app.feature.twofa

/**
 * char sequence to string converter
 */
internal object CharSequenceToString : (CharSequence) -> String {

    /**
     * Turns each text change into a String for the PIN stream.
     */
    override fun invoke(each: CharSequence) = each.toString()
}
