/*
 * Closed set of states the staking presenter emits. All but StakeSuccess carry display-ready text.
 */
package com.evrofen.android.app.feature.staking.stake

import java.math.BigDecimal

sealed class StakeState {
  /**
   * Initial state passed to BasePresenter, meaning not loading and with no error.
   */
  data class Default(val loading: Boolean = false, val error: String? = null) : StakeState()
  data class Balance(val balance: String) : StakeState()
  data class TokenPrice(val price: String) : StakeState()
  data class InputAmountChanges(val amount: String) : StakeState()
  data class StakeSuccess(val amount: BigDecimal, val symbol: String) : StakeState()
  data class StakeError(val message: String, val description: String) : StakeState()
}
