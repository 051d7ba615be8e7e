/*
 * Calling an instance suspends while it hides the given SheetController.
 */
package unnamed

class SuspendingInvoker(private val action: SheetController) {
    suspend operator fun invoke() {
        action.hide()
    }
}
