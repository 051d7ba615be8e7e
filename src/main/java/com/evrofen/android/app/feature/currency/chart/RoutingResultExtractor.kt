/*
 * Returns the RoutingInstruction stored in the option field of a RoutingOptionsActivity result
 * extra; RoutingResultFilter tests a Parcelable for this extra type.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.model.order.RoutingInstruction
import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsActivity

object RoutingResultExtractor : (RoutingOptionsActivity.ResultExtra) -> RoutingInstruction {

    override operator fun invoke(extra: RoutingOptionsActivity.ResultExtra): RoutingInstruction {
        return extra.option
    }
}
