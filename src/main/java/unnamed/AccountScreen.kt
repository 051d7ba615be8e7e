/*
 * Contract between the account tab view and its presenter: besides rendering MainUpdate, the view
 * exposes one Observable of Unit per tappable element, so the presenter subscribes to taps without
 * touching views. The version line has separate streams for a tap and a long press.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import io.reactivex.Observable

/**
 * The account tab as its presenter reads it: one tap stream per settings line and button.
 */
interface AccountScreen : Renderer<MainUpdate> {
    val signOutClicks: Observable<Unit>
    val paymentClicks: Observable<Unit>
    val verifyBankClicks: Observable<Unit>
    val notificationSettingsClicks: Observable<Unit>
    val securitySettingsClicks: Observable<Unit>
    val verificationSettingsClicks: Observable<Unit>
    val versionClicks: Observable<Unit>
    val versionLongClicks: Observable<Unit>
    val contactUsClicks: Observable<Unit>
    val helpClicks: Observable<Unit>
    val closeAccountClicks: Observable<Unit>
    val transactionsClicks: Observable<Unit>
    val notificationImageClicks: Observable<Unit>
    val accountNameClicks: Observable<Unit>
    val manageUserClicks: Observable<Unit>
    val positionClicks: Observable<Unit>
}
