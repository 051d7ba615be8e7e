/*
 * Runs on each subscription, in order: it persists the combined flag, emits the full setting on
 * owner.notificationSetting, then completes.
 */
package unnamed

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Stores whether push notifications are on (all three parts must hold) and passes the new
 * setting to the setting stream.
 */
class NotificationSettingUpdater(
    private val owner: AccountRepository,
    private val setting: NotificationSetting,
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        // For example, notifications enabled but one channel blocked stores false, while the
        // stream still gets all three parts.
        owner.userPreferencesManager.setNotificationEnabled(
            setting.areNotificationsEnabled && setting.noChannelsBlocked && setting.allSystemPermissionsEnabled,
        )
        owner.notificationSetting.onNext(setting)
        emitter.onComplete()
    }
}
