/*
 * Factory function object that returns a new, empty ValueContainer on each call.
 */
package unnamed

object ArrayListFactory : () -> Any {
    override fun invoke(): Any {
        return ValueContainer<Any>()
    }
}
