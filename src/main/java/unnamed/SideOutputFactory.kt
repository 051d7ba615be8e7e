package unnamed

/**
 * Callable like a constructor: SideOutputFactory(isRole, output, side).
 */
object SideOutputFactory {
    // The flag is not used
    operator fun invoke(
        isRole: Boolean,
        output: ChangeSet,
        side: OrderSide
    ) = AmountAndRole(output, side)
}
