package unnamed

import io.reactivex.functions.Consumer

/**
 * Wraps a function into a [Consumer]; every kind forwards the value to it.
 */
class ConsumerAdapter(
    val kind: Int,
    val function: Function1<Any?, Any?>,
) : Consumer<Any?> {
    /**
     * The result is discarded, and kind does not change the behavior.
     */
    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
