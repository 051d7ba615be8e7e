/*
 * Invokes the wrapped target as a no-argument function on every fragment result, ignoring key and
 * bundle.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class BiometricNavigationCallback(private val target: Any) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (target as () -> Unit).invoke()
    }
}
