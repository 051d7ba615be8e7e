/*
 * The screen is drawn from SwitchAccountState. A tapped account and a confirmed switch come on
 * separate streams, and each carries the UserAccount; the filter text arrives as typed.
 */
package unnamed

import com.evrofen.android.app.feature.main.account.switchaccount.SwitchAccountState
import com.evrofen.android.client.model.UserAccount
import io.reactivex.Observable

/**
 * The switch-account screen as its presenter sees it.
 */
interface SwitchAccountRenderer : Renderer<SwitchAccountState> {
    val filterNameChanges: Observable<String>
    val backClicks: Observable<Unit>
    val accountClicks: Observable<UserAccount>
    val confirmSwitchAccount: Observable<UserAccount>
}
