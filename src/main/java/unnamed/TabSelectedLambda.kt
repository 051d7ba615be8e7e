/*
 * Forwards a selected staking tab to the host as a show-tab update.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate

class TabSelectedLambda(
    private val host: TabEventSink
) : (StakingTab) -> Unit {

    override operator fun invoke(tab: StakingTab) {
        host.showTab(MainUpdate.TabUpdate.StakingShowTab(tab))
    }
}
