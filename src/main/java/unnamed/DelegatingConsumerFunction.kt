/*
 * Lets one lambda act as both an RxJava Consumer and a Function: apply returns the delegate's
 * result, while accept discards it.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class DelegatingConsumerFunction(
    private val kind: Int,
    private val delegate: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun apply(value: Any): Any? {
        return delegate(value)
    }

    override fun accept(value: Any?) {
        delegate(value)
    }
}
