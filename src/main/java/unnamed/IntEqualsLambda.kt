/*
 * Tests whether an integer equals the owner presenter's current orderType code.
 */
package unnamed

class IntEqualsLambda(private val owner: LimitOrderPresenter) : (Int) -> Boolean {
    override fun invoke(p1: Int): Boolean {
        return p1 == owner.orderType.code
    }
}
