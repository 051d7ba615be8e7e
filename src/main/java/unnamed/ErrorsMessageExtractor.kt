package unnamed

/**
 * Returns the string held by the option; an empty option throws.
 */
val ErrorsMessageExtractor: (Option<String>) -> String =
    { errors ->
        errors.orNull()!!
    }
