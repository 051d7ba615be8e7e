/*
 * Function object that converts any CharSequence to a String via delegated toString.
 */
package com.evrofen.android.app.feature.bank.verify

object AccountNumberMapper : (CharSequence) -> String by CharSequence::toString
