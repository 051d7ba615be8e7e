/*
 * On subscribe, owner is cast to BiometricSignInHandler and its preferences are cleared. Then
 * VerifyPinCodeIdentityActivity is launched and success is emitted, so the Single finishes at
 * once.
 */
package unnamed

import android.content.Intent
import com.evrofen.android.app.feature.setting.security.pincode.verify_identity.VerifyPinCodeIdentityActivity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class VerifyPinCodeNavigator(owner: Any) : SingleOnSubscribe<Unit> {

    private val owner = owner

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val handler = owner as BiometricSignInHandler
        handler.preferencesManager.clear()
        val router = handler.navigator
        val intent = router.createActivityIntent(VerifyPinCodeIdentityActivity::class)
        // The two flags start the activity in a new task with the old activities cleared, so Back
        // cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        router.launchIntent(intent)
        emitter.onSuccess(Unit)
    }
}
