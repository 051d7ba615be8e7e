/*
 * Wraps one captured Either result as a function that pairs it with each BigDecimal passed in.
 */
package com.evrofen.android.app.feature.staking.detail

import com.evrofen.android.client.response.StakingTransactionResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.math.BigDecimal
import unnamed.Either

class PairWithEither(
  val either: Either<ErrorResponse, StakingTransactionResponse>,
) : (BigDecimal) -> Pair<Either<ErrorResponse, StakingTransactionResponse>, BigDecimal> {
  /**
   * Every call reuses the same captured Either. Only the second element varies.
   */
  override fun invoke(value: BigDecimal): Pair<Either<ErrorResponse, StakingTransactionResponse>, BigDecimal> {
    return Pair(either, value)
  }
}
