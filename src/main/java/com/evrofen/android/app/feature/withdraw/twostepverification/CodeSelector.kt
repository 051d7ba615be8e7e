package com.evrofen.android.app.feature.withdraw.twostepverification

import io.reactivex.functions.BiFunction

// Picks the latest entered code for each submit click.
object CodeSelector : BiFunction<Unit, String, String> {

  /**
   * The click carries no data; only the latest pin text goes on to the withdraw call.
   */
  override fun apply(a: Unit, b: String): String {
    return b
  }
}
