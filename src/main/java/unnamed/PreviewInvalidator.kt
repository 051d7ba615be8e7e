/*
 * Calls E() on the adapter's nested first child if it is a Dg1, then calls GS0.c().
 */
package unnamed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter

class PreviewInvalidator(val adapter: ComposeViewAdapter) : () -> Unit {

    override fun invoke() {
        ((adapter.getChildAt(0) as ComposeView).getChildAt(0) as? Dg1)?.E()
        GS0.c()
    }
}
