/*
 * Dismisses the held dialog host, then returns true on every call.
 */
package unnamed

class DismissDialogAction(private val dialog: DialogHost) : () -> Boolean {
  override fun invoke(): Boolean {
    dialog.dismiss()
    return true
  }
}
