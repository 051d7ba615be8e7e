package unnamed

/**
 * Stores the scope on the collector, then runs the block with that collector.
 */
class CollectingCoroutine(
    val collector: U00,
    val block: suspend (cx0) -> Unit
) : suspend (EF) -> Unit {
    override suspend fun invoke(scope: EF) {
        // The scope is stored first, so block sees it on the collector.
        collector.b = scope
        block(collector)
    }
}
