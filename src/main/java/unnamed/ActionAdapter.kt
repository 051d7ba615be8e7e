package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Every kind forwards straight to the handler; the kind only tells the call sites apart.
class ActionAdapter(
    val kind: Int,
    val handler: (Any?) -> Any?,
) : Consumer<Any?>, Function<Any?, Any?> {

    /**
     * As a Function the handler's result is passed on; as a Consumer it is dropped.
     */
    override fun apply(data: Any): Any? {
        return handler(data)
    }

    override fun accept(data: Any?) {
        handler(data)
    }
}
