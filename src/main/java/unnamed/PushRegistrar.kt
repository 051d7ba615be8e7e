/*
 * On start, creates a notification channel, then fetches the Firebase instance token, stores it in
 * preferences and registers the device with it through the user manager. A Single wraps the token
 * task so that its completion listener drives the Rx chain.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.uber.autodispose.ScopeProvider.UNBOUND
import com.uber.autodispose.autoDispose
import io.reactivex.Single

class PushRegistrar(
    context: Context,
    private val manager: NotificationManager,
    private val userManager: UserManager,
    private val preferencesManager: UserPreferences
) : AppManager {
    override fun start() {
        manager.createNotificationChannel(
            NotificationChannel(
                "sfox_channel_id",
                "Acme Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
        // retry(3) resubscribes on a failure and fetches the token again, up to three times; a
        // failure after that ends it quietly. UNBOUND means stop() never cancels this.
        Single.create<String> { emitter ->
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
                // After disposal nothing listens, so the result is dropped.
                if (emitter.isDisposed) return@addOnCompleteListener
                if (it.isSuccessful) {
                    // A successful task without a result yields an empty token, which is still
                    // stored and registered.
                    emitter.onSuccess(it.result?.token ?: "")
                } else {
                    emitter.onError(it.exception ?: RuntimeException("Error getting instance ID"))
                }
            }
        }
            .doOnSuccess {
                Logger.log("Got push token=$it")
                // The token is stored before registration, so it stays saved even if registering
                // fails.
                preferencesManager.pushToken = it
            }
            .flatMapCompletable { token -> userManager.registerMobileDevice(token) }
            .retry(3)
            .onErrorComplete()
            .autoDispose(UNBOUND)
            .subscribe()
    }

    override fun stop() {}

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
