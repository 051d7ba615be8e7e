package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

object ValueHolderFactory : () -> BehaviorRelay<Any> {
    /**
     * Every call returns a new BehaviorRelay, so no instance is shared.
     */
    override fun invoke(): BehaviorRelay<Any> {
        return BehaviorRelay.create()
    }
}
