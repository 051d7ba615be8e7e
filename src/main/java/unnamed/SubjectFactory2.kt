package unnamed

/**
 * Each call returns a new Subject, so no two callers share one.
 */
object SubjectFactory2 : () -> Subject<Any> {
  override fun invoke(): Subject<Any> = Subject<Any>()
}
