/*
 * An RxJava Consumer that calls func exactly once for each value it accepts, so its output does
 * not depend on id.
 */
package unnamed

import io.reactivex.functions.Consumer

/**
 * Every id passes the value to func.
 */
class IndexedConsumer<T>(val id: Int, val func: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // ids 0 through 16 have their own branches, and any other id, including negative ones,
        // reaches else, which makes the same call.
        when (id) {
            0x00 -> {
                // An exception thrown by func propagates out of accept to the RxJava caller.
                func(t)
            }
            0x01 -> {
                func(t)
            }
            0x02 -> {
                func(t)
            }
            0x03 -> {
                func(t)
            }
            0x04 -> {
                func(t)
            }
            0x05 -> {
                func(t)
            }
            0x06 -> {
                func(t)
            }
            0x07 -> {
                func(t)
            }
            0x08 -> {
                func(t)
            }
            0x09 -> {
                func(t)
            }
            0x0a -> {
                func(t)
            }
            0x0b -> {
                func(t)
            }
            0x0c -> {
                func(t)
            }
            0x0d -> {
                func(t)
            }
            0x0e -> {
                func(t)
            }
            0x0f -> {
                func(t)
            }
            0x10 -> {
                func(t)
            }
            else -> func(t)
        }
    }
}
