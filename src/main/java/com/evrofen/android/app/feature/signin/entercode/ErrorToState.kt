/*
 * Reducer that replaces the state with one holding the throwable's message, which may be null.
 */
package com.evrofen.android.app.feature.signin.entercode

import unnamed.EnterCodeState

class ErrorToState(private val cause: Throwable) : (EnterCodeState) -> EnterCodeState {
  override fun invoke(input: EnterCodeState): EnterCodeState {
    val message = cause.message
    return EnterCodeState(message)
  }
}
