/*
 * Converts CharSequence input to a String by delegating invoke to toString.
 */
package com.evrofen.android.app.feature.bank.verify

object OwnerTypeMapper : (CharSequence) -> String by CharSequence::toString
