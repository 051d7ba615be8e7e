/*
 * Function object that returns messages() of the given Option, typed as Any?.
 */
package unnamed

object ErrorMessagesLambda : (Option<*>) -> Any? {
    override fun invoke(errors: Option<*>): Any? = errors.messages()
}
