/*
 * Always returns true; when controller.a() is false it runs callback, and otherwise, only when
 * forward is false, it shows the text input service of an active controller.c.
 */
package unnamed

class StopAnimationAction(
  val controller: K11,
  val callback: Callback,
  val forward: Boolean
) : Function0<Boolean> {
  override fun invoke(): Boolean {
    val direction = if (forward) false else true // Invert variable for readability
    if (!controller.a()) {
      callback.run()
    } else if (direction) {
      controller.c?.let { textFieldLayoutState ->
        if (textFieldLayoutState.isActive()) {
          textFieldLayoutState.platformTextInputService.show()
        }
      }
    }
    return true
  }
}
