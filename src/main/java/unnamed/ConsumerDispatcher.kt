/*
 * An RxJava Consumer that hands each emitted value to handler. Every kind, including values
 * outside 0 to 17, reaches the same call, so kind has no effect on behaviour.
 */
package unnamed

import io.reactivex.functions.Consumer

class ConsumerDispatcher<T>(private val kind: Int, private val handler: (T) -> Unit) : Consumer<T> {
    /**
     * Any exception thrown by handler propagates out of accept to the Rx caller.
     */
    override fun accept(o: T) {
        when (kind) {
            0 -> handler(o)
            1 -> handler(o)
            2 -> handler(o)
            3 -> handler(o)
            4 -> handler(o)
            5 -> handler(o)
            6 -> handler(o)
            7 -> handler(o)
            8 -> handler(o)
            9 -> handler(o)
            10 -> handler(o)
            11 -> handler(o)
            12 -> handler(o)
            13 -> handler(o)
            14 -> handler(o)
            15 -> handler(o)
            16 -> handler(o)
            17 -> handler(o)
            else -> handler(o)
        }
    }
}
