package unnamed

/**
 * Lambda that disregards the first argument and returns the second
 */
internal val SECOND_ARGUMENT_LAMBDA: (Int, ds0<*, *>) -> ds0<*, *> = { _, errors -> errors }
