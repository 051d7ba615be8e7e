package unnamed

import com.evrofen.android.client.response.Order

/**
 * An open order with how much of it is filled, in percent (100 when unknown).
 */
data class OpenOrder(val order: Order, val fillPercent: Int)
