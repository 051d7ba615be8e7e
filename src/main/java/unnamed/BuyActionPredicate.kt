/*
 * Matches a PurchaseEvent only when its action equals ActionCallback.BUY.
 */
package unnamed

object BuyActionPredicate : (PurchaseEvent) -> Boolean {

    override fun invoke(event: PurchaseEvent): Boolean = event.action == ActionCallback.BUY
}
