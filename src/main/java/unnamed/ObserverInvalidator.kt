/*
 * Singleton callback that re-runs observeInvalidations on whichever ModifierNode it receives.
 */
package unnamed

object ObserverInvalidator : (ModifierNode) -> Unit {
    override fun invoke(node: ModifierNode) {
        node.observeInvalidations()
    }
}
