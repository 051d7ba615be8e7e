/*
 * A singleton function value that accepts a Boolean, discards it and returns Unit.
 */
package com.evrofen.android.app.feature.trade.order

object IgnoreBoolean : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {}
}
