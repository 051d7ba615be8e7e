package unnamed

internal object EmptyListSupplier : Function0<Any?> {

    override fun invoke(): Any? {
        // Returns an empty list passed through Ae.c on every call.
        return Ae.c(emptyList<Any?>())
    }
}
