/*
 * Converts each text change from the second deposit field into a String for the amount streams.
 */
package com.evrofen.android.app.feature.bank.verifydeposit

object SecondAmountTextMapper : Function1<CharSequence, String> {
  override fun invoke(input : CharSequence) : String {
    return input.toString()
  }
}
