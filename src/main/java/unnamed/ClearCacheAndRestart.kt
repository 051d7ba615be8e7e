/*
 * Clears stored preferences, shows sign-in and closes the navigator, then restarts the process
 * through ProcessPhoenix before emitting success.
 */
package unnamed

import com.jakewharton.processphoenix.ProcessPhoenix
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class ClearCacheAndRestart(
    private val owner: BiometricSignInHandler
) : SingleOnSubscribe<Unit> {

    override fun subscribe(emitter: SingleEmitter<Unit>) {
        owner.preferencesManager.clear()
        val navigator = owner.navigator
        navigator.showSignIn()
        navigator.close()
        ProcessPhoenix.triggerRebirth(owner.context)
        emitter.onSuccess(Unit)
    }
}
