/*
 * Records a notification permission result and then completes an Rx completable. Notifications
 * count as enabled only when they are on, no channel is blocked and all system permissions are
 * granted. That flag is sent as a user attribute when a stored user exists and is saved to
 * preferences. The full state is published on the settings subject before the emitter completes.
 */
package unnamed

class NotificationPermissionHandler(
    val presenter: AccountRepository,
    val notificationPermission: NotificationPermissionState
) {

    fun onPermissionResult(emitter: CompletableCreate.Emitter) {
        with(presenter) {
            val user = userPreferences.getUser()
            user?.let {
                customerIoManager.updateAttributes(it.email, mapOf("push_notifications_enabled" to notificationPermission.run { areNotificationsEnabled && noChannelsBlocked && allSystemPermissionsEnabled }))
            }

            userPreferences.setPushNotificationsEnabled(
                notificationPermission.areNotificationsEnabled &&
                    notificationPermission.noChannelsBlocked &&
                    notificationPermission.allSystemPermissionsEnabled
            )

            notificationSettingSubject.onNext(notificationPermission)
        }

        // Complete the emitter only once, then release the disposable it held
        if (emitter.get() !== DisposableHelper.DISPOSED) {
            // getAndSet lets only one caller complete, even if two calls race past the check
            // above.
            val previous = emitter.getAndSet(DisposableHelper.DISPOSED)
            if (previous !== DisposableHelper.DISPOSED) {
                try {
                    emitter.downstream.onComplete()
                } finally {
                    // The held disposable is released even if onComplete throws.
                    previous?.dispose()
                }
            }
        }
    }

}
