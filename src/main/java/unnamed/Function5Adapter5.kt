/*
 * Adapts a Function5Source to Function5Bridge, forwarding all five arguments and casting the
 * result to PurchaseEvent.
 */
package unnamed

class Function5Adapter5(val function: Function5Source) : Function5Bridge {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): PurchaseEvent = function.invoke(p1, p2, p3, p4, p5) as PurchaseEvent
}
