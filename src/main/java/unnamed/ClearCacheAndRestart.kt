package unnamed

import com.jakewharton.processphoenix.ProcessPhoenix

class ClearCacheAndRestart(
    private val owner: BiometricSignInHandler
) : ResultListener {

    /**
     * Clears preferences and shows privacy, then intro, before restarting the process; onNext is
     * called last.
     */
    override fun onSuccess(emitter: LoginCallbackOwner.TaskEmitterCallback) {
        owner.preferencesManager.clear()
        val navigator = owner.navigator
        navigator.showPrivacy()
        navigator.showIntro()
        ProcessPhoenix.triggerRebirth(owner.context)
        emitter.onNext(Unit)
    }
}
