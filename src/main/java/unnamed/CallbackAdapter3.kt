package unnamed

class CallbackAdapter3(val kind: Int, val function: kotlin.jvm.functions.Function1<Any?, Any?>) : ResultMapper, ResultConsumer {
    override fun apply(p1: Any?): Any? {
        // kind 0 expects a ChainSource result, any other kind a TaskSource; a mismatch throws
        // ClassCastException.
        return when (kind) {
            0 -> function.invoke(p1) as ChainSource
            else -> function.invoke(p1) as TaskSource
        }
    }

    // Every kind forwards the value to the wrapped function
    override fun accept(p1: Any?) {
        function.invoke(p1)
    }
}
