/*
 * Combiner for withLatestFrom that ignores the click's Unit and returns the typed code.
 */
package com.evrofen.android.app.feature.signin.entercode

object CodeSelector : (Unit, String) -> String {
  override fun invoke(unit: Unit, code: String): String = code
}
