package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Provides a relay that starts out holding an empty [Option].
 */
class EmptyOptionRelayFactory<T> : () -> BehaviorRelay<Option<T>> {
    /**
     * Each call creates a new relay, so callers never share state.
     */
    override fun invoke(): BehaviorRelay<Option<T>> = BehaviorRelay.createDefault<Option<T>>(Option.None)
}
