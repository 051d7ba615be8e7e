/*
 * Runs the selection task and always reports true afterward.
 */
package unnamed

class TrueAfterCallLambda(private val task: SelectionManager) : () -> Boolean {
    override fun invoke(): Boolean {
        task.perform()
        return true
    }
}
