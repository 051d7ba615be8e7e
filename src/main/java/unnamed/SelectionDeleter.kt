/*
 * Calls u, w, then a on the receiver, in that order.
 */
package unnamed

object SelectionDeleter : (t11) -> Unit {
    override fun invoke(receiver: t11) {
        receiver.u()
        receiver.w()
        receiver.a()
    }
}
