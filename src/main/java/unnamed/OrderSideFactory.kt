/*
 * Combines a change set and an order side into an AmountAndRole.
 */
package unnamed

internal val OrderSideFactory = { order: ChangeSet, side: OrderSide ->
 AmountAndRole(order, side)
}
