/*
 * Input and output of the detail screen meet in one interface: state goes in through Renderer, and
 * stake presses come out as Unit.
 */
package unnamed

import com.evrofen.android.app.feature.staking.detail.StakingDetailState
import io.reactivex.Observable

/**
 * A token's staking position: renders StakingDetailState and gives the stake button's clicks.
 */
interface StakingDetailView : Renderer<StakingDetailState> {

    fun stakeClicks(): Observable<Unit>
}
