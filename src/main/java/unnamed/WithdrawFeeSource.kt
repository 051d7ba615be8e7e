/*
 * Fee lookups come back as Either inside a Single: Left carries an ErrorResponse and Right the
 * FeeResponse. Failures therefore arrive as values, not as stream errors. submitWithdraw takes a
 * PendingWithdraw, and getWithdrawals streams them out.
 */
package unnamed

import com.evrofen.android.client.response.FeeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Withdraw fees by currency or by bank transfer method, and the stream of withdrawals submitted
 * in this process.
 */
interface WithdrawFeeSource {

    /**
     * Returns nothing, so callers learn of the submission only through getWithdrawals.
     */
    fun submitWithdraw(withdraw: PendingWithdraw)

    fun getFee(currency: String): Single<Either<ErrorResponse, FeeResponse>>

    fun getFeeEstimate(type: TransferMethod): Single<Either<ErrorResponse, FeeResponse>>

    fun getWithdrawals(): Observable<PendingWithdraw>
}
