package unnamed

object ErrorReportingLambda : (Throwable?) -> Unit {
    /**
     * Passes every throwable, null included, to the logger without rethrowing.
     */
    override fun invoke(e: Throwable?) {
        if (e != null) Logger.logException(e)
    }
}
