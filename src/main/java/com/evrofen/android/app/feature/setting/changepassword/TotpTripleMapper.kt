/*
 * Packs the code, the current password and the new password into a Triple in that order, so the
 * caller can destructure them.
 */
package com.evrofen.android.app.feature.setting.changepassword


object TotpTripleMapper : (String, String, String) -> Triple<String, String, String> {
    override fun invoke(totp: String, current: String, new: String): Triple<String, String, String> = Triple(totp, current, new)
}
