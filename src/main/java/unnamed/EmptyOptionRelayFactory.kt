package unnamed

/**
 * Provides a relay that starts out holding an empty [Option].
 */
class EmptyOptionRelayFactory<T> : () -> ValueRelay<Option<T>> {
    /**
     * Each call creates a new relay, so callers never share state.
     */
    override fun invoke(): ValueRelay<Option<T>> = ValueRelay.createDefault<Option<T>>(None)
}
