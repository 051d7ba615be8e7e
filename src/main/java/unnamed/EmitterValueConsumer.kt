/*
 * Adapts an RxJava Consumer into a Kotlin function by forwarding each value to accept.
 */
package unnamed

import io.reactivex.functions.Consumer

class EmitterValueConsumer<T: Any>(private val emitter: Consumer<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        emitter.accept(value)
    }
}
