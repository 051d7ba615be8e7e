/*
 * Function object turning a CharSequence into a String by delegating to toString.
 */
package com.evrofen.android.app.feature.bank.verify

object AccountTypeMapper : (CharSequence) -> String by CharSequence::toString
