/*
 * Repackages an order input bundle into a home equity update for the presenter, passing exposure,
 * available exposure, equity and exposure limit through unchanged.
 */
package com.evrofen.android.app.feature.main

import java.math.BigDecimal
import unnamed.OrderInputBundle

class PricingUpdateHandler(val presenter: MainPresenter) :
    (OrderInputBundle<Number, BigDecimal, BigDecimal, BigDecimal, BigDecimal>) -> Unit {
    override fun invoke(bundle: OrderInputBundle<Number, BigDecimal, BigDecimal, BigDecimal, BigDecimal>) {
        // The liquidation level comes in as any Number and is converted to the Float the update
        // takes.
        val liqLevel = bundle.liquidationLevel.toFloat()
        presenter.emitState(
            MainUpdate.HomeUpdate.HomeEquity(bundle.exposure, bundle.availableExposure, bundle.equity, bundle.exposureLimit, liqLevel)
        )
    }
}
