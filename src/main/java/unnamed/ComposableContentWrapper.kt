/*
 * Wraps content as a function that forwards to ComposeViewAdapter.a with bit 0x1 of changed set;
 * the key argument is ignored.
 */
package unnamed

import androidx.compose.ui.tooling.ComposeViewAdapter

class ComposableContentWrapper(
  val adapter: ComposeViewAdapter,
  val content: (zo, Int) -> Unit,
  val changed: Int
) : Function2<zo, Int, Unit> {

  override fun invoke(composer: zo, nextUICompositeKey: Int) {
    ComposeViewAdapter.a(adapter, content, composer, (changed or 0x1))
  }
}
