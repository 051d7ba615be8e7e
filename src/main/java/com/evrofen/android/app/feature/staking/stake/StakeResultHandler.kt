/*
 * Maps the Either reply of a stake request to a StakeState on the presenter. Right becomes a
 * success carrying the requested amount and upper-case symbol. Left is matched on its exact error
 * text, and two known messages get tailored descriptions.
 */
package com.evrofen.android.app.feature.staking.stake

import com.evrofen.android.client.response.StakingStakeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.math.BigDecimal
import unnamed.Either

/**
 * Implements a function type so it can be passed straight to subscribe as the success handler.
 */
class StakeResultHandler(
  val presenter: StakePresenter,
  val symbol: String,
  val amount: BigDecimal
) : (Either<ErrorResponse, StakingStakeResponse>) -> Unit {
  override fun invoke(result: Either<ErrorResponse, StakingStakeResponse>) {
    // Matching is by exact string equality, so any other wording falls to the generic "staking
    // failed" error.
    when (result) {
      is Either.Right -> {
        // The amount is the one captured when staking was tapped, not taken from the response.
        presenter.emitState(StakeState.StakeSuccess(amount, symbol))
      }
      is Either.Left -> {
        // Known server error messages get a more specific description
        when (result.leftValue.error) {
          "Requested amount greater than available balance" -> presenter.emitState(
             StakeState.StakeError("Failed to submit stake request Amount",
                                   "Amount must be less than or equal your available balance"))
          "Currency cannot be staked or requested amount did not meet minimum" -> presenter.emitState(
             StakeState.StakeError("Failed to submit stake request Amount",
                                   "Amount must be at least ${presenter.stakingCurrency.minStakeAmount} $symbol"))
          else -> presenter.emitState(
             StakeState.StakeError("$symbol staking failed", "Try again"))
        }
      }
    }
  }
}
