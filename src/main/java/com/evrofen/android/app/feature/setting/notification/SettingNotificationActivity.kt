/*
 * Hosts the notification settings screen as the presenter's renderer: four tiles turn clicks into
 * the switch values the user wants, and render applies the states the presenter emits. A Done
 * state starts the permission path. When posting notifications is already allowed,
 * permissionGrantedSubject fires updateNotification so the presenter saves its latest setting.
 * Otherwise the activity either asks the permission manager for the runtime permission or shows a
 * rationale dialog that can open system settings, and onActivityResult rechecks the permission on
 * return. The presenter is bound in onCreate after the binding exists, and the pending request is
 * disposed in onDestroy.
 */
package com.evrofen.android.app.feature.setting.notification

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.PermissionChecker
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivitySettingNotificationBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import unnamed.AppPermission
import unnamed.BiometricNavigationCallback
import unnamed.NotificationPermissionResultHandler
import unnamed.NotificationRationaleDialog
import unnamed.NotificationSettingsOpener
import unnamed.NotificationSettingsRenderer
import unnamed.ThrowableConsumer
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class SettingNotificationActivity : Hilt_SettingNotificationActivity(), NotificationSettingsRenderer {

    private val binding by ViewBindingDelegate(ActivitySettingNotificationBinding::class.java, this)

    @Inject
    lateinit var presenter: NotificationSettingsPresenter

    /**
     * Each emission reaches the presenter as updateNotification and leads to a debounced save. It
     * is internal, so other classes in the module can emit into it too.
     */
    internal val permissionGrantedSubject: BehaviorSubject<Unit> = BehaviorSubject.create()

    private var permissionDisposable: Disposable? = null

    /**
     * Lazy, so the binding is touched only when the presenter first subscribes in onCreate. The
     * map reads isChecked at click time and negates it, so clicking a checked switch emits false,
     * the value being asked for.
     */
    private val allNotificationClicksLazy: Lazy<Observable<Boolean>> = lazy {
        binding.allNotificationsTileView.clickSubject.hide().map { !binding.allNotificationsTileView.notificationSwitch.isChecked }
    }

    private val accountActivityClicksLazy: Lazy<Observable<Boolean>> = lazy {
        binding.accountActivityTileView.clickSubject.hide().map { !binding.accountActivityTileView.notificationSwitch.isChecked }
    }

    private val securityAlertsClicksLazy: Lazy<Observable<Boolean>> = lazy {
        binding.securityAlertsTileView.clickSubject.hide().map { !binding.securityAlertsTileView.notificationSwitch.isChecked }
    }

    private val newsPriceAlertsClicksLazy: Lazy<Observable<Boolean>> = lazy {
        binding.newsPriceAlertsTileView.clickSubject.hide().map { !binding.newsPriceAlertsTileView.notificationSwitch.isChecked }
    }

    private val updateNotificationClicksLazy: Lazy<Observable<Unit>> = lazy {
        permissionGrantedSubject.hide()
    }

    override val allNotificationClicks: Observable<Boolean>
        get() = allNotificationClicksLazy.value

    override val accountActivityClicks: Observable<Boolean>
        get() = accountActivityClicksLazy.value

    override val securityAlertsClicks: Observable<Boolean>
        get() = securityAlertsClicksLazy.value

    override val newsPriceAlertsClicks: Observable<Boolean>
        get() = newsPriceAlertsClicksLazy.value

    override val updateNotification: Observable<Unit>
        get() = updateNotificationClicksLazy.value

    override fun render(state: NotificationState) {
        when (state) {
            is NotificationState.Idle, -> {}
            is NotificationState.PermissionRequired -> {
                // The master switch is on only when all three flags are true; for example, true,
                // true, false leaves it off while two tiles stay on.
                binding.allNotificationsTileView.notificationSwitch.isChecked =
                    state.notification.run { areNotificationsEnabled && noChannelsBlocked && allSystemPermissionsEnabled }
                binding.accountActivityTileView.notificationSwitch.isChecked = state.notification.areNotificationsEnabled
                binding.securityAlertsTileView.notificationSwitch.isChecked = state.notification.noChannelsBlocked
                binding.newsPriceAlertsTileView.notificationSwitch.isChecked = state.notification.allSystemPermissionsEnabled
            }
            is NotificationState.Error -> {
                showWarningResToast(state.error)
            }
            is NotificationState.Done -> {
                // From API 33, posting notifications is a runtime permission; on older versions
                // only the app-level notifications-enabled flag is checked.
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PermissionChecker.PERMISSION_GRANTED
                    } else NotificationManagerCompat.from(this).areNotificationsEnabled()

                if (permission) {
                    permissionGrantedSubject.onNext(Unit)
                } else {
                    // On API 33 and above, when no rationale is called for, the system permission
                    // request is made directly; in every other case, including all versions below
                    // 33, the rationale dialog is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
                    ) {
                        // Any earlier request subscription is disposed first, so only one is alive
                        // at a time.
                        permissionDisposable?.dispose()
                        permissionDisposable =
                            permissionManager.requestPermission(AppPermission.NOTIFICATION.value)
                                .subscribe(NotificationPermissionResultHandler(this), ThrowableConsumer)
                    } else {
                        showNotificationRationale()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the return from the notification settings screen is handled. If permission is still
        // missing, nothing is emitted and no save happens.
        if (requestCode == REQUEST_OPEN_SETTING_POST_NOTIFICATION) {
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PermissionChecker.PERMISSION_GRANTED
                } else NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (permission) {
                permissionGrantedSubject.onNext(Unit)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializes the view binding.
        binding

        // Must follow binding creation, because bind subscribes to the click observables, which
        // read the binding.
        presenter.bind(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops delivery of a permission result that is still pending once the activity is
        // destroyed.
        permissionDisposable?.dispose()
    }

    internal fun showNotificationRationale() {
        val message = getString(R.string.notification_permission_failure)
        // An existing dialog found by its tag, for instance one restored after recreation, is
        // reused instead of a second one being created.
        val dialog =
            supportFragmentManager.findFragmentByTag("NotificationRationaleDialog") as? NotificationRationaleDialog
                ?: NotificationRationaleDialog(message)

        val settingsOpener = NotificationSettingsOpener(this)
        // The listener is registered on every call and tied to this activity's lifecycle.
        // Registering again with the same key replaces the earlier listener.
        supportFragmentManager.setFragmentResultListener(
            "openSettingKey",
            this,
            BiometricNavigationCallback(settingsOpener)
        )

        dialog.show(supportFragmentManager, "NotificationRationaleDialog")
    }

    companion object {
        /**
         * Compared in onActivityResult to recognize the return from the notification settings
         * screen.
         */
        const val REQUEST_OPEN_SETTING_POST_NOTIFICATION = 1
    }
}
