/*
 * A singleton function value that returns its Boolean argument unchanged, as an identity mapping.
 */
package com.evrofen.android.app.feature.trade.order

object ReturnBoolean : Function1<Boolean, Boolean> {
    override fun invoke(boolean: Boolean) = boolean
}
