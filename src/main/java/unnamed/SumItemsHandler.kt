/*
 * Publishes the active staking items, then sums their fiat amounts from zero and publishes that
 * total formatted with a currency symbol.
 */
package unnamed

import com.evrofen.android.app.feature.main.MainUpdate
import java.math.BigDecimal

class SumItemsHandler(private val viewModel: StakingPresenter) : (List<ActiveStakingItem>) -> Unit {

    override fun invoke(items: List<ActiveStakingItem>) {
        viewModel.emitState(MainUpdate.StakingUpdate.StakingSetActive(items))
        // An empty list yields a zero total.
        var totalFiat = BigDecimal.valueOf(0)
        for (asi in items) {
            totalFiat = totalFiat.add(asi.fiatAmount)
        }
        val fiatTotal = CurrencyFormatter.formatWithSymbol(totalFiat)
        viewModel.emitState(MainUpdate.StakingUpdate.StakingSetBalance(fiatTotal))
    }

}
