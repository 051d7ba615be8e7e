/*
 * Stateless factory whose shared instance builds a new Subject on each invocation.
 */
package unnamed

final class ObjectFactory : () -> Subject<Any> {
    override fun invoke(): Subject<Any> = Subject()

    companion object {
        @JvmField
        final val instance: ObjectFactory = ObjectFactory()
    }
}
