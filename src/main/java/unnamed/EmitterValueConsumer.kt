package unnamed

/**
 * Wraps the emitter as a plain (T) -> Unit function that forwards each value to accept.
 */
class EmitterValueConsumer<T: Any>(private val emitter: ViewState<T>) : (T) -> Unit {
    override fun invoke(value: T) {
        emitter.accept(value)
    }
}
