/*
 * Wraps a Kotlin callback as an RxJava Consumer and passes each accepted value to it unchanged.
 */
package unnamed

import io.reactivex.functions.Consumer

internal class ConsumerDispatcher2(kind: Int, callback: (Any?) -> Unit) : Consumer<Any?> {

    private val kind = kind

    private val callback = callback

    override fun accept(t: Any?) {
        callback(t)
    }
}
