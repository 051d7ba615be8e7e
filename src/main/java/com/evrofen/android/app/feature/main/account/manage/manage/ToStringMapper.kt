/*
 * Converts a CharSequence to String for the search text stream.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

object ToStringMapper : Function1<CharSequence, String> {
    override fun invoke(text: CharSequence): String {
        return text.toString()
    }
}
