package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

internal object EmptyListSupplier : Function0<Any?> {

    override fun invoke(): Any? {
        // Returns a new relay seeded with an empty list on every call.
        return BehaviorRelay.createDefault(emptyList<Any?>())
    }
}
