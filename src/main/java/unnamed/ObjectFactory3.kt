package unnamed

/**
 * Creates a new [ValueHolder].
 */
object ObjectFactory3 : () -> Any {
    override fun invoke(): Any = ValueHolder<Any>()
}
