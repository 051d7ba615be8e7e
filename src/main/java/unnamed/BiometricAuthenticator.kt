/*
 * Adapts the AndroidX biometric library to the app's BiometricManager interface. canAuthenticate
 * maps the library's availability result to a BiometricStatus, and authenticate returns a Single
 * built by BiometricPromptOnSubscribe from this object.
 */
package unnamed

import android.os.Build
import androidx.core.content.ContextCompat

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import io.reactivex.Single
import java.util.concurrent.Executor

class BiometricAuthenticator(val activity: FragmentActivity) : unnamed.BiometricManager {
  var prompt: BiometricPrompt? = null
  /**
   * Activity.mainExecutor exists only from API 28 (P); earlier versions get the same main-thread
   * executor from ContextCompat.
   */
  val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    activity.mainExecutor
  } else {
    ContextCompat.getMainExecutor(activity)
  }
  val authenticators: Int = 2
  var state: Int = 0

  // authenticators is the number of failed matches allowed before a lockout; state counts them.
  override fun authenticate(): Single<Either<Pair<BiometricErrorType, CharSequence>, Unit>> =
    Single.create(BiometricPromptOnSubscribe(this))

  // Maps the biometric availability: ready, nothing enrolled, unavailable
  override fun canAuthenticate(): BiometricStatus = when (BiometricManager.from(activity).canAuthenticate()) {
    BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.CAN_AUTHENTICATE
    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NOT_CONFIGURED
    else -> BiometricStatus.NOT_AVAILABLE
  }
}
