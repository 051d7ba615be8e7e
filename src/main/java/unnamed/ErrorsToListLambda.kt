/*
 * Exposes a lambda that maps a ds0 instance to the result of its list call.
 */
package unnamed

internal val errorsToListLambda: (ds0<*, *>) -> Any? = { errors: ds0<*, *> -> errors.list() }
