/*
 * Returns the account view model's current value, ignoring the input.
 */
package unnamed

class CurrentValueMapper(private val source:AccountViewModel):(OptionalValue<*>) -> Any? {
    override fun invoke(value: OptionalValue<*>): Any? {
        return source.current()
    }

}
