package unnamed

/**
 * Eager mode collects upstream right away, whatever the subscriber count. Lazy mode starts once,
 * after the first subscriber, and this code never stops it.
 */
class FlowCollectLambda(
    private val mode: SharingMode,
    private val flow: Stream<Any?>,
    private val collector: Source<Any?>,
    private val initialValue: Any
) : suspend (TaskScope) -> Unit {

    override suspend operator fun invoke(scope: TaskScope) {
        when {
            mode === SharingMode.Eager -> flow.collect(collector)
            mode === SharingMode.Lazy -> {
                // Lazy mode waits for the first subscriber before collecting upstream.
                collector.subscriberCount().firstMatching(PositiveCountLambda())
                flow.collect(collector)
            }
            else -> {
                // Every other mode turns the subscriber count into commands and reacts
                // to the latest one; repeated commands are dropped unless the command
                // source already does so.
                var commands: Stream<StateEvent> = mode.command(collector.subscriberCount())
                if (commands !is StateSource) {
                    // A DistinctUpstream with the default key and equivalence is reused as is. Any
                    // custom key or equivalence is wrapped again.
                    if (commands !is DistinctUpstream<*> ||
                        commands.keySelector !== DistinctDefaults.keySelector ||
                        commands.areEquivalent !== DistinctDefaults.areEquivalent
                    ) {
                        commands = DistinctUpstream(commands)
                    }
                }
                commands.collectLatestWith(StateEventCollectLambda(flow, collector, initialValue))
            }
        }
    }
}
