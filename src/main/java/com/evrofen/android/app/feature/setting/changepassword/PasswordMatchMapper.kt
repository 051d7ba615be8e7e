/*
 * Returns true only when the new and confirmation passwords are exactly equal.
 */
package com.evrofen.android.app.feature.setting.changepassword

import kotlin.Pair

object PasswordMatchMapper : (Pair<String, String>) -> Boolean {
    override fun invoke(pair: Pair<String, String>) = pair.first == pair.second
}
