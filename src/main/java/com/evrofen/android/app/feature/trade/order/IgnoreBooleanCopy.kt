/*
 * Works like IgnoreBoolean: it takes a Boolean, does nothing and returns Unit.
 */
package com.evrofen.android.app.feature.trade.order

object IgnoreBooleanCopy : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {}
}
