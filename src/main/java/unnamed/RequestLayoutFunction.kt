/*
 * Asks the wrapped Compose view adapter to lay itself out again.
 */
package unnamed

import androidx.compose.ui.tooling.ComposeViewAdapter

class RequestLayoutFunction(private val receiver: ComposeViewAdapter) : () -> Unit {
    override fun invoke() = receiver.requestLayout()
}
