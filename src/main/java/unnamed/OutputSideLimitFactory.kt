package unnamed

internal object OutputSideLimitFactory : (Boolean, ChangeSet, OrderSide, String) -> OrderTriple {

    /**
     * flag is ignored. limit is parsed as a decimal with scale 2.
     */
    override fun invoke(flag: Boolean, changeSet: ChangeSet, side: OrderSide, limit: String): OrderTriple {
        return OrderTriple(changeSet, side, parseDecimalWithScale(2, limit))
    }
}
