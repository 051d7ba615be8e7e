/*
 * Combiner for withLatestFrom that ignores the click's Unit and returns the password.
 */
package com.evrofen.android.app.feature.setting.verifypassword

object PasswordSelector : (Unit, String) -> String {
  override fun invoke(unit: Unit, password: String): String = password
}
