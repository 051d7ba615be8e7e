/*
 * Runs one action chosen by the integer kind set at construction: kind 1 hands the keyboard's key
 * events of a CreatePinCodeActivity to its onPasscode view, and any kind other than 0 or 1 passes
 * the target, cast to VideoPreviewView, to VideoPreviewView.a.
 */
package unnamed

import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodeActivity
import io.intercom.android.sdk.blocks.views.VideoPreviewView
import java.util.Collections

/**
 * target must have the type its kind expects, or the cast in run throws ClassCastException.
 */
class DeferredAction(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> {
                // only a null check on the target is left of this path; it always fails
                (this.target as DeferredTarget).javaClass
                Collections.emptyList<Any>()
                throw NullPointerException()
            }
            1 -> {
                val activity = this.target as CreatePinCodeActivity
                val inputView = activity.binding25.onPasscode
                val keyEvents = activity.binding25.keyboard.keyEvents.hide()
                inputView.observeKeys(keyEvents)
            }
            else -> {
                VideoPreviewView.a(target as VideoPreviewView)
            }
        }
    }
}
