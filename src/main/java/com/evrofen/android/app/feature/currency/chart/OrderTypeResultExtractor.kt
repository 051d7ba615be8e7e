package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.feature.currency.ordertype.OrderTypeActivity

class OrderTypeResultExtractor : (OrderTypeActivity.ResultExtra) -> Any? {

    override operator fun invoke(extra: OrderTypeActivity.ResultExtra): Any? {
        // Hands on just the selected order type from the result.
        return extra.type
    }
}
