package unnamed

/**
 * Maps the given errors with [ds0.a].
 */
val ErrorsToListLambda2 = { errors: ds0<*, *> -> errors.a() }
