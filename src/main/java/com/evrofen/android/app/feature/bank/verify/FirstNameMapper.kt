/*
 * Function object mapping CharSequence to String through the delegated toString reference.
 */
package com.evrofen.android.app.feature.bank.verify

object FirstNameMapper : (CharSequence) -> String by CharSequence::toString
