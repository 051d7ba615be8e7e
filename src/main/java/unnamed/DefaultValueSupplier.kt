package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Supplies a relay holding Option.None (no pending error) as its first value.
 */
object DefaultValueSupplier : () -> BehaviorRelay<Option<String>> {
    override operator fun invoke(): BehaviorRelay<Option<String>> {
        return BehaviorRelay.createDefault(Option.None)
    }
}
