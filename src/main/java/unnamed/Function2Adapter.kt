package unnamed

import io.reactivex.functions.BiFunction

/**
 * Lets a Kotlin lambda be passed wherever a BiFunction is expected.
 */
class Function2Adapter<T : Any, U : Any, R : Any>(private val f: (T, U) -> R) : BiFunction<T, U, R> {
  override fun apply(t: T, u: U): R {
    return f(t, u)
  }
}
