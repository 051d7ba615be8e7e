/*
 * A predicate over a view flipper's displayed child index: with an orderType.code of 2, index 2
 * passes and index 1 is dropped.
 */
package unnamed

/**
 * Keeps a completed slide only when the form of [orderType] is the one shown (flipper index =
 * type code).
 */
class PlaceOrderFilter(private val orderType: OrderFormType) : (Int) -> Boolean {
    override fun invoke(displayedChild: Int): Boolean = displayedChild == orderType.code
}
