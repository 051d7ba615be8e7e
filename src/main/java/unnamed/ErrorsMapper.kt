package unnamed

internal object ErrorsMapper : Function1<Option<*>, Any?> {

    /**
     * Returns the option's value (orNull()) as is, typed Any?, so callers must cast.
     */
    override fun invoke(errors: Option<*>): Any? = errors.orNull()
}
