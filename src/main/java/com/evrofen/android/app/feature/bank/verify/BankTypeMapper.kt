/*
 * Converts a CharSequence to a String; invoke is delegated to CharSequence::toString.
 */
package com.evrofen.android.app.feature.bank.verify

object BankTypeMapper : (CharSequence) -> String by CharSequence::toString
