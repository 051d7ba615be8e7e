/*
 * Maps text-change CharSequences to Strings; one shared instance serves as the mapper.
 */
package com.evrofen.android.app.feature.signin.resetpassword

object CharSequenceToString : (CharSequence) -> String {
  override fun invoke(charSequence: CharSequence): String {
    return charSequence.toString()
  }
}
