/*
 * Sets field e of the wrapped x8 state to false each time it is invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0

class ResetFlagAction(private val state: x8<Any?, C8>) : Function0<Unit> {
  override fun invoke() {
    state.e = false
  }
}
