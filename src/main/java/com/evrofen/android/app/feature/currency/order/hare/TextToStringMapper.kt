/*
 * Turns text-change CharSequence values into String through toString for Rx map calls.
 */
package com.evrofen.android.app.feature.currency.order.hare

object TextToStringMapper : Function1<CharSequence, String> {
    override fun invoke(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
