/*
 * A Consumer that hands each received item to callback.
 */
package unnamed

import io.reactivex.functions.Consumer

class TaggedConsumer<T>(tag: Int, val callback: (T) -> Unit) : Consumer<T> {

    private val tag = tag

    override fun accept(t: T) {
        // Every tag, including values not listed, ends in the same callback(t) call, so tag does
        // not change what happens.
        when (tag) {
            0 -> callback(t)
            1 -> callback(t)
            2 -> callback(t)
            3 -> callback(t)
            4 -> callback(t)
            5 -> callback(t)
            6 -> callback(t)
            7 -> callback(t)
            8 -> callback(t)
            9 -> callback(t)
            10 -> callback(t)
            11 -> callback(t)
            12 -> callback(t)
            else -> callback(t)
        }
    }
}
