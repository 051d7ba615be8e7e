/*
 * Price supplier that ignores its input and always returns one.
 */
package com.evrofen.android.app.feature.currency.order

internal object OnePriceProvider : Function1<Unit, Double> {
  override fun invoke(p1: Unit): Double {
    return 1.0
  }

}
