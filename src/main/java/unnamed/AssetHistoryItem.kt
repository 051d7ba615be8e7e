/*
 * Pairs a staking transaction with a BigDecimal amount in one immutable value.
 */
package unnamed

import com.evrofen.android.client.model.StakingTransaction
import java.math.BigDecimal

data class AssetHistoryItem(
    val transaction: StakingTransaction,
    val fiatAmount: BigDecimal
)
