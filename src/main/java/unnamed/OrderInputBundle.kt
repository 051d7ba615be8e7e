package unnamed

/**
 * The post-trade-settlement figures taken together: liquidation level, exposure, available
 * exposure, equity and exposure limit.
 */
data class OrderInputBundle<A, B, C, D, E>(
    val liquidationLevel: A,
    val exposure: B,
    val availableExposure: C,
    val equity: D,
    val exposureLimit: E
)
