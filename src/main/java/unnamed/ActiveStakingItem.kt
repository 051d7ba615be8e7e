/*
 * Holds a staked amount, its fiat value and the staked token together.
 */
package unnamed

import com.evrofen.android.client.model.StakeableToken

import java.math.BigDecimal

data class ActiveStakingItem(
    val amount: BigDecimal,
    val fiatAmount: BigDecimal,
    val token: StakeableToken
)
