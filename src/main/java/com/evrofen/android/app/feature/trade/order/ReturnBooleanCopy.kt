/*
 * The same identity mapping as ReturnBoolean: the Boolean argument comes back unchanged.
 */
package com.evrofen.android.app.feature.trade.order

object ReturnBooleanCopy : Function1<Boolean, Boolean> {
    override fun invoke(boolean: Boolean) = boolean
}
