/*
 * Passes every stream error to Logger.logException.
 */
package unnamed

import kotlin.Unit

internal object ErrorLogger : (Throwable) -> Unit {
  override operator fun invoke(t1: Throwable) {
    Logger.logException(t1)
  }
}
