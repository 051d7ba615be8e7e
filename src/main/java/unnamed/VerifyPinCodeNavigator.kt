package unnamed

import android.content.Intent
import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityActivity

internal class VerifyPinCodeNavigator(owner: Any) : OX0, AQ0 {

    private val owner = owner

    override fun b(emitter: gQ0.a) {
        val handler = owner as BiometricSignInHandler
        handler.cache.clear()
        val router = handler.router
        val intent = router.intentFor(VerifyPinCodeIdentityActivity::class)
        // Clearing the task removes the existing activities, so back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        router.start(intent)
        // Emits Unit only after the activity has been started.
        emitter.c(Unit)
    }

    override fun then(result: Any?): FZ0<*> =
        VZ0.e(owner as com.google.firebase.remoteconfig.internal.b.a)
}
