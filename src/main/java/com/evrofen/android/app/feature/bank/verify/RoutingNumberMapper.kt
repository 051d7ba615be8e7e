/*
 * Function object converting a CharSequence to a String through delegated toString.
 */
package com.evrofen.android.app.feature.bank.verify

object RoutingNumberMapper : (CharSequence) -> String by CharSequence::toString
