/*
 * Predicate that is true when the integer equals the owner's current order type code.
 */
package unnamed

class OrderTypeMatcher(val owner: OrderContext) : (Int) -> Boolean {

    override fun invoke(integer: Int): Boolean {
        return integer == owner.orderType.code
    }
}
