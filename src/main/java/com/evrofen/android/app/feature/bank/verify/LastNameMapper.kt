/*
 * Delegates the function type to toString, so invoking yields a String copy.
 */
package com.evrofen.android.app.feature.bank.verify

object LastNameMapper : (CharSequence) -> String by CharSequence::toString
