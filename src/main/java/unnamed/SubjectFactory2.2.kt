package unnamed

import kotlin.jvm.functions.Function0

/**
 * Returns a new Ae on every call, so no instance is shared.
 */
object SubjectFactory2 : Function0<Ae<Any>> {
  override fun invoke(): Ae<Any> {
    return Ae()
  }
}
