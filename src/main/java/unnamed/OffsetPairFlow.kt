/*
 * Each collect wraps the collector in a new OffsetPairCollector and collects upstream through it.
 */
package unnamed

class OffsetPairFlow(
    upstream: kotlinx.coroutines.flow.a<PackedSize>,
) : ValueFlow<SizeSpec> {
    val upstream: ValueFlow<PackedSize> = upstream

    override suspend fun collect(collector: ValueFlowCollector<SizeSpec>) {
        upstream.collect(OffsetPairCollector(collector))
    }
}
