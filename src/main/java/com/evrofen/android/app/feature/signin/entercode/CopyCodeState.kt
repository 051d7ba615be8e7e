/*
 * Reducer that builds a new sign-in code state holding only the input's error.
 */
package com.evrofen.android.app.feature.signin.entercode

import unnamed.EnterCodeState

object CopyCodeState : (EnterCodeState) -> EnterCodeState {
  override fun invoke(input: EnterCodeState): EnterCodeState {
    val message = input.error
    return EnterCodeState(message)
  }
}
