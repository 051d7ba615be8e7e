/*
 * Keeps an in-memory notification setting that the screen's toggles edit, and saves it through
 * UserManager only after the renderer signals updateNotification. Each click writes a new value
 * into notificationSettingsSubject and emits Done. The renderer answers Done by checking
 * permission and, once it is granted, firing updateNotification, which saves the subject's latest
 * value. The UserManager stream separately pushes PermissionRequired states so the switches
 * reflect the stored setting.
 */
package com.evrofen.android.app.feature.setting.notification

import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import unnamed.NotificationSetting
import unnamed.NotificationSettingsRenderer
import unnamed.BasePresenter
import unnamed.UserManager

class NotificationSettingsPresenter @Inject constructor(
    private val userManager: UserManager
) : BasePresenter<NotificationSettingsRenderer, NotificationState>(NotificationState.Idle) {

    /**
     * Seeded once at construction with the stored setting, so value is never null and the !! reads
     * in the click handlers hold; it is private, and in this class only the click handlers write
     * to it.
     */
    private val notificationSettingsSubject: BehaviorSubject<NotificationSetting> =
        BehaviorSubject.createDefault(userManager.getNotificationSetting())

    override fun bind(renderer: NotificationSettingsRenderer) {
        super.bind(renderer)

        userManager.getNotificationSettingStream()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe { notification -> emitState(NotificationState.PermissionRequired(notification)) }

        renderer.allNotificationClicks
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                // The master toggle sets all three flags to the same value, so turning it off
                // yields false, false, false.
                notificationSettingsSubject.onNext(
                    NotificationSetting(
                        areNotificationsEnabled = it,
                        noChannelsBlocked = it,
                        allSystemPermissionsEnabled = it
                    )
                )
                emitState(NotificationState.Done)
            }

        renderer.accountActivityClicks
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                val notification = notificationSettingsSubject.value!!
                notificationSettingsSubject.onNext(notification.copy(areNotificationsEnabled = it))
                emitState(NotificationState.Done)
            }

        renderer.securityAlertsClicks
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                val notification = notificationSettingsSubject.value!!
                notificationSettingsSubject.onNext(notification.copy(noChannelsBlocked = it))
                emitState(NotificationState.Done)
            }

        renderer.newsPriceAlertsClicks
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {
                val notification = notificationSettingsSubject.value!!
                notificationSettingsSubject.onNext(notification.copy(allSystemPermissionsEnabled = it))
                emitState(NotificationState.Done)
            }

        // Debounce collapses signals that arrive within 200 ms into one save. withLatestFrom takes
        // the subject's value at that moment, and switchMapCompletable cancels a save still in
        // flight when a newer one starts.
        renderer.updateNotification
            .debounce(200L, TimeUnit.MILLISECONDS)
            .withLatestFrom(notificationSettingsSubject) { _: Unit, permission: NotificationSetting -> permission }
            .switchMapCompletable {
                // A failed save becomes an Error state and is then swallowed, so one failure does
                // not end the updateNotification subscription.
                userManager.saveNotificationSetting(it)
                    .doOnError { emitState(NotificationState.Error()) }
                    .onErrorComplete()
            }
            .`as`(AutoDispose.autoDisposable<Any>(renderDisposable))
            .subscribe({}, { emitState(NotificationState.Error()) })
    }
}
