/*
 * Each call constructs and returns a new Subject.
 */
package unnamed

object ObjectFactory2 : () -> Subject<Any> {

    override fun invoke(): Subject<Any> = Subject()
}
