/*
 * Compose disposable-effect body that writes the given view into the shared ViewRef on entry and
 * returns a ViewRefDisposable built around that same ref.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class AttachViewEffect(private val ref: ViewRef, private val view: View) :
    Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        ref.view = view
        return ViewRefDisposable(ref)
    }
}
