/*
 * viewVisible() emits Booleans, while the inherited viewVisible property emits Unit. They share a
 * name but are separate members, a function and a property, so both can exist.
 */
package unnamed

import io.reactivex.Observable

/**
 * The staking tab as StakingPresenter sees it: whether it is shown, pull-to-refresh, the
 * active/history tab selection and the stake button (and, as the staking tab, a tapped stake).
 */
interface StakingRenderer : StakingScreen {
    fun viewVisible(): Observable<Boolean>
    fun refreshes(): Observable<Unit>
    fun tabSelections(): Observable<StakingTab>
    fun stakingTaps(): Observable<Unit>
}
