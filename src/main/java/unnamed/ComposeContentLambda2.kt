/*
 * Composer callback that calls composer.x() when the masked change bits allow it and composer.f()
 * is true; otherwise it runs DH.f on content, then passes adapter a t8.e lambda built from the
 * stored fields.
 */
package unnamed

import androidx.compose.ui.tooling.ComposeViewAdapter

class ComposeContentLambda2(
  val content: () -> Unit,
  val adapter: ComposeViewAdapter,
  val key: Long,
  val label: String?,
  val hint: String?,
  val previewType: Class<out wz0<*>>?,
  val flags: Int,
) : (zo, Int) -> Unit {
  override operator fun invoke(composer: zo, changed: Int) {
    // Example: changed = 2 gives (2 and 0xb) xor 2 = 0, but changed = 3 gives 1, which forces the
    // else branch.
    if (((changed and 0xb) xor 2) == 0 && composer.f()) {
      composer.x()
    } else {
      DH.f(content, composer)
      ComposeViewAdapter.a(
        adapter,
        t8.e(composer, -819905535, uo(key, adapter, label, hint, previewType, flags)),
        composer,
        70
      )
    }
  }
}
