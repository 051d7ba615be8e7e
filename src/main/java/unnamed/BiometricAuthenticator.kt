package unnamed

import android.os.Build
import android.os.Handler

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.Executor

internal class BiometricAuthenticator(private val activity: FragmentActivity) : Authenticator {
  private var prompt: BiometricPrompt? = null
  /**
   * mainExecutor exists only from API 28; older versions post to the main looper through a Handler
   * instead.
   */
  private val executor: Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    activity.mainExecutor
  } else {
    MainThreadExecutor(Handler(activity.mainLooper))
  }
  private val mode: Int = 2
  private var status: Int = 0

  override fun authenticate(): AuthSingle =
    SingleCreator.create { emitter ->
      prompt = showBiometricPrompt(activity, executor, mode) { result ->
        status = result
        // The result is kept in status as well as emitted, so the last outcome stays readable
        // after the Single completes.
        emitter.onSuccess(result)
      }
    }

  // Maps the biometric availability: 1 = ready, 2 = nothing enrolled, 3 = unavailable
  override fun availability(): Int = when (BiometricManager.from(activity).canAuthenticate()) {
    BiometricManager.BIOMETRIC_SUCCESS -> 1
    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> 2
    else -> 3
  }
}
