/*
 * Converts each CharSequence emitted by the code field into a String.
 */
package com.evrofen.android.app.feature.setting.twofa

internal object TextToString : (CharSequence) -> String {
    override fun invoke(it: CharSequence): String = it.toString()
}
