package com.evrofen.android.app.feature.setting.changepassword

import kotlin.jvm.functions.Function3

/**
 * Output order is totp, current, new, which totpSubmits destructures in that order.
 */
object TotpTripleMapper : Function3<String, String, String, Triple<String, String, String>> {
    override fun invoke(totp: String, current: String, new: String): Triple<String, String, String> = Triple(totp, current, new)
}
