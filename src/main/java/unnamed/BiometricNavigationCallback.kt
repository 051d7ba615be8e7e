package unnamed

import android.os.Bundle

class BiometricNavigationCallback(private val target: Any) :  TaskRunner.Task, ResultListener {
    /**
     * Both arguments are ignored; target must be a () -> Unit or the cast throws.
     */
    override fun onResult(bundle: Bundle, s: String) {
        (target as () -> Unit).invoke()
    }

    override fun execute(): Any? {
        (target as BiometricGate).biometricNavigator.navigate()
        return null
    }
}
