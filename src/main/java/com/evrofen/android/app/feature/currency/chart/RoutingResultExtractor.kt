package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsActivity

class RoutingResultExtractor : (RoutingOptionsActivity.ResultExtra) -> Any? {

    override operator fun invoke(extra: RoutingOptionsActivity.ResultExtra): Any? {
        // Hands on just the selected routing option from the result.
        return extra.option
    }
}
