/*
 * Creates a new empty BehaviorRelay on each invoke, through one shared companion instance.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

class BehaviorRelayFactory : Function0<BehaviorRelay<Any>> {
    override fun invoke(): BehaviorRelay<Any> = BehaviorRelay.create()

    companion object {
        val instance = BehaviorRelayFactory()
    }
}
