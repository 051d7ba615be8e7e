package unnamed

/**
 * Passes the same value to both functions, in order.
 */
class ComposedConsumer<T>(
  val first: (T) -> Unit,
  val second: (T) -> Unit,
) : (T) -> Unit {
  /**
   * If first throws, second never runs.
   */
  override operator fun invoke(state: T) {
    first.invoke(state)
    second.invoke(state)
  }
}
