package unnamed

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to Consumer; anything thrown by block reaches the caller of accept.
 */
internal class DispatchingConsumer(private val kind: Int, private val block: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every kind forwards the value to the block unchanged
        block.invoke(t)
    }
}
