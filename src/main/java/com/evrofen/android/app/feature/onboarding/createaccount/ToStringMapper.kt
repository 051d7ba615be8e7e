/*
 * Converts any CharSequence, such as editable text, into a String.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

object ToStringMapper : (CharSequence) -> String {
    override fun invoke(i: CharSequence): String = i.toString();
}
