package unnamed

/**
 * Returns the string held by the option through value().
 */
val ErrorsMessageExtractor: (Option<String>) -> String =
    { errors ->
        errors.value()
    }
