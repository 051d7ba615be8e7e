package unnamed

/**
 * Creates a new, separate EventRelay of Any on each call.
 */
object SubjectFactory : () -> EventRelay<Any> {
  override operator fun invoke(): EventRelay<Any> = EventRelay<Any>()
}
