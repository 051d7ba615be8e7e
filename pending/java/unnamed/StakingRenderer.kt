package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import io.reactivex.Observable

/**
 * The staking tab as StakingPresenter sees it: whether it is shown, pull-to-refresh, the
 * active/history tab selection and the stake button.
 */
interface StakingRenderer : Renderer<MainUpdate> {
    fun viewVisible(): Observable<Boolean>
    fun refreshes(): Observable<Unit>
    fun tabSelections(): Observable<StakingTab>
    fun stakingTaps(): Observable<Unit>
}
