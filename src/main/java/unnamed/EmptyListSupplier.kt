package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

internal object EmptyListSupplier : Function0<Any?> {

    override fun invoke(): Any? {
        // Returns an empty list passed through Ae.c on every call.
        return BehaviorRelay.createDefault(emptyList<Any?>())
    }
}
