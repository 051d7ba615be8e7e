package unnamed

/**
 * Lambda that returns the bound default value of [NoSelection]
 */
val DefaultValueLambda: () -> Any? = {
    NoSelection.defaultValue.bind()
}
