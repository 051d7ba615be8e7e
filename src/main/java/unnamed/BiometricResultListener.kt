/*
 * The request key and the result bundle are ignored, so any result for the registered key runs the
 * action.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Runs the given action when the enable-biometric dialog hands back its result.
 */
class BiometricResultListener(private val onResult: () -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        onResult()
    }
}
