package unnamed

/**
 * Supplies a holder wrapping EmptyEvent.instance as the default value.
 */
object DefaultValueSupplier : kotlin.jvm.functions.Function0<Any> {
    override operator fun invoke(): Any {
        return ValueHolders.create(EmptyEvent.instance)
    }
}
