/*
 * A thin injectable wrapper that forwards an unstake call to the staking contract and returns its
 * Single unchanged. The Either's left side holds an ErrorResponse and its right side holds the
 * unstake response.
 */
package unnamed

import com.evrofen.android.client.response.StakingUnstakeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * The unstake dialog's request: ends the stake with the given transaction id.
 */
class UnstakeViewModel @Inject constructor(private val stakingManager: StakingContract) {

    fun unstake(idTransaction: Long, currency: String): Single<Either<ErrorResponse, StakingUnstakeResponse>> =
        stakingManager.unstake(idTransaction, currency)
}
