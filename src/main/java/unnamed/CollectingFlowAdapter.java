/*
 * collect returns what FlowOperators.first gives for an OffsetPairFlow over the source's
 * pairsFlow, passing the continuation through.
 */
package unnamed;

public final class CollectingFlowAdapter implements SuspendCollector {
    public final PairStateHolder source;

    public CollectingFlowAdapter(PairStateHolder source) {
        this.source = source;
    }

    @Override
    public final Object collect(Continuation continuation) {
        return FlowOperators.first(new OffsetPairFlow(this.source.pairsFlow), continuation);
    }
}
