/*
 * Factory function that returns a new EventSubject on every call.
 */
package unnamed

object NewInstanceLambda : () -> Any {

    override fun invoke(): Any = EventSubject<Any?>()
}
