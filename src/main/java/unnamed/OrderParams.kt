/*
 * Option holders, one per algorithm family, that a form emits beside its amounts. Every price is a
 * nullable BigDecimal, and destination and routing default to null.
 */
package unnamed

import com.evrofen.android.client.model.DestinationOption
import com.evrofen.android.client.model.RoutingOption
import java.math.BigDecimal

/**
 * The per-algorithm options an OrderRequestBuilder adds to a form's ChangeSet.
 */
interface OrderParams

/** Instant and market orders take nothing beyond the ChangeSet. */
class MarketParams : OrderParams

/** Limit-priced algorithms: the limit price, the destination and the routing option. */
data class PriceParams(
    val price: BigDecimal?,
    val destination: DestinationOption? = null,
    val routing: RoutingOption? = null
) : OrderParams

/**
 * Carries a single price, unlike StopLimitParams, which carries a trigger and a limit.
 */
data class StopParams(val price: BigDecimal?) : OrderParams

/**
 * The two prices are separate, and either may be null on its own.
 */
data class StopLimitParams(val stopPrice: BigDecimal?, val limitPrice: BigDecimal?) : OrderParams

/** TWAP: the limit price and the TWAP instruction (total time, interval, execution policy). */
data class TwapOrderParams(val price: BigDecimal?, val settings: TwapParams?) : OrderParams
