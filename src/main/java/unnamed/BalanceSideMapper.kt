package unnamed

/** Pairs the balances with the order side. */
private object BalanceSideTupleMapper : (Pair<*, *>, OrderSide) -> Tuple2<Pair<*, *>, OrderSide> {
  /**
   * Only bundles the two values; neither is checked or changed.
   */
  override fun invoke(balances: Pair<*, *>, side: OrderSide) = Tuple2(balances, side)
}
