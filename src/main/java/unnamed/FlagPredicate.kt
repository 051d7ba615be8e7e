/*
 * True only when the node has a semantics configuration that is enabled and carries TARGET_FLAG.
 */
package unnamed

object FlagPredicate : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean {
        val configuration = findSemanticsHolder(node)?.configuration()
        return configuration != null && configuration.enabled &&
            configuration.hasFlag(FlagKey.TARGET_FLAG)
    }
}
