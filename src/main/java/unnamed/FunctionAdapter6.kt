package unnamed

/** Adapts [mapper] to a [Mapper]; every [kind] maps the same way. */
internal class FunctionAdapter6(val kind: Int, val mapper: (Any?) -> ResultSource) : Mapper<Any?, ResultSource> {
  /**
   * Whatever mapper returns or throws passes straight to the caller.
   */
  override fun apply(t: Any?): ResultSource =
    when (kind) {
      0 -> mapper(t)

      else -> mapper(t)
    }
}
