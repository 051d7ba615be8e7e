package unnamed

object ErrorReportingLambda : (Throwable?) -> Unit {
    /**
     * Passes every throwable to the logger without rethrowing; a null one is dropped.
     */
    override fun invoke(e: Throwable?) {
        if (e != null) Logger.logException(e)
    }
}
