/*
 * Returns the OrderType carried by an OrderTypeActivity result extra; OrderTypeResultFilter tests
 * a Parcelable for this extra type.
 */
package com.evrofen.android.app.feature.currency.chart

import com.evrofen.android.app.model.order.OrderType
import com.evrofen.android.app.feature.currency.ordertype.OrderTypeActivity

object OrderTypeResultExtractor : (OrderTypeActivity.ResultExtra) -> OrderType {

    override operator fun invoke(extra: OrderTypeActivity.ResultExtra): OrderType {
        return extra.type
    }
}
