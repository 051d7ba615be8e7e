/*
 * Each call creates a fresh BehaviorRelay with no initial value, and INSTANCE is one shared
 * supplier.
 */
package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

class NewBehaviorRelaySupplier : () -> Any {

    override fun invoke(): Any {
        return BehaviorRelay.create<Any>()
    }

    companion object {

        @JvmField
        val INSTANCE: NewBehaviorRelaySupplier = NewBehaviorRelaySupplier()
    }
}
