/*
 * Function object that maps a CharSequence to a String with toString.
 */
package com.evrofen.android.app.feature.bank.verify

object MemoMapper : (CharSequence) -> String by CharSequence::toString
