/*
 * The tab is drawn from the main screen's MainUpdate values through Renderer. A tapped active
 * stake arrives as the StakeableToken itself, and a tab choice arrives as a StakingTab value.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import com.evrofen.android.client.model.StakeableToken
import io.reactivex.Observable

/**
 * The staking tab as its presenter reads it: the stake button, the active/history selector, a
 * tapped active stake, and each time the tab is shown.
 */
interface StakingScreen : Renderer<MainUpdate> {
    val stakeClicks: Observable<Unit>
    val selectionClicks: Observable<StakingTab>
    val activeStakingItemClicks: Observable<StakeableToken>
    val viewVisible: Observable<Unit>
}
