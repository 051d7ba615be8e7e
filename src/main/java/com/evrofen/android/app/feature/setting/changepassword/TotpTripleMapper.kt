package com.evrofen.android.app.feature.setting.changepassword

import kotlin.jvm.functions.Function3
import unnamed.OrderTriple

/**
 * Output order is totp, current, new, which totpSubmits destructures in that order.
 */
object TotpTripleMapper : Function3<String, String, String, OrderTriple<String, String, String>> {
    override fun invoke(totp: String, current: String, new: String): OrderTriple<String, String, String> = OrderTriple(totp, current, new)
}
