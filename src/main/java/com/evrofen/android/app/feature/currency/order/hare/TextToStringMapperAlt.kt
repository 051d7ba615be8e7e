/*
 * The same toString conversion; HareOrderView maps its routing text changes through it.
 */
package com.evrofen.android.app.feature.currency.order.hare

object TextToStringMapperAlt : Function1<CharSequence, String> {
    override fun invoke(charSequence: CharSequence): String {
        return charSequence.toString()
    }
}
