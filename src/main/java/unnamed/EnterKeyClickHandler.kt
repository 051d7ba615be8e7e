/*
 * Key handler that, when enabled, runs onClick for a t80.b event with key code 23, 66 or 160 and
 * returns true only in that case.
 */
package unnamed

class EnterKeyClickHandler(
  val enabled: Boolean,
  val onClick: () -> Unit,
) : (r80) -> Boolean {
  override operator fun invoke(keyEventWrapper: r80): Boolean {
    var handled = false
    if (!enabled) {
      return false
    }
    val keyEvent = keyEventWrapper.a

    // Key codes 23, 66 and 160: DPAD_CENTER, ENTER and NUMPAD_ENTER
    if (u80.h(keyEvent) == t80.b) {
      // The key code is taken from the upper 32 bits of the value u80.g returns.
      val keyCode = (u80.g(keyEvent) shr 32).toInt()
      if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
        onClick().also { handled = true }
      }
    }

    return handled
  }
}
