/*
 * Gives the account tab's presenter one Observable per action, each emitting Unit, on top of what
 * AccountScreen already provides. The tab being shown again arrives on reloadClicks.
 */
package unnamed

import io.reactivex.Observable

/**
 * The account tab as MainMenuPresenter sees it: the name card, the positions line, the bank's
 * verify button, contact us, help, the transactions line, and each time the tab is shown again.
 */
interface MainMenuRenderer : AccountScreen {
    fun profileClicks(): Observable<Unit>
    fun stakingClicks(): Observable<Unit>
    fun bankClicks(): Observable<Unit>
    fun supportClicks(): Observable<Unit>
    fun termsClicks(): Observable<Unit>
    fun reloadClicks(): Observable<Unit>
    fun transactionHistoryClicks(): Observable<Unit>
}
