package unnamed

/**
 * Lets a Kotlin lambda be passed wherever an Ee is expected.
 */
class Function2Adapter<T, U, R>(private val f: (T, U) -> R) : Ee<T, U, R> {
  override fun apply(t: T, u: U): R {
    return f(t, u)
  }
}
