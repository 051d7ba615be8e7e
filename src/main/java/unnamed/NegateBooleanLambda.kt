package unnamed

/**
 * Lambda that negates the value of any boolean
 */
val NegateBooleanLambda: (Boolean) -> Boolean = { deposit ->
    !deposit
}
