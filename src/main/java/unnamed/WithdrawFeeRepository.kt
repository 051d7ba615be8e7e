/*
 * Supplies withdrawal fees from the client on the IO scheduler, and gives ACH transfers a zero fee
 * without a request. The latest submitted withdrawal is kept in a relay that replays it to each
 * new subscriber.
 */
package unnamed

import com.evrofen.android.client.WithdrawFeeClient
import com.evrofen.android.client.response.FeeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class WithdrawFeeRepository(@JvmField val client: WithdrawFeeClient) :  WithdrawFeeSource {

    @JvmField
    val withdraws: BehaviorRelay<PendingWithdraw> = BehaviorRelay.create()

    override fun submitWithdraw(withdraw: PendingWithdraw) {
        withdraws.accept(withdraw)
    }

    override fun getFee(currency: String) = client.fee(currency)
        .subscribeOn(Schedulers.io())

    override fun getFeeEstimate(type: TransferMethod): Single<Either<ErrorResponse, FeeResponse>> {
        return when (type) {
            // ACH returns a zero fee at once; every other method requests the fee for "usd".
            TransferMethod.ACH -> Single.just(Either.Right(FeeResponse(BigDecimal.ZERO)))
            else -> client.fee("usd").subscribeOn(Schedulers.io())
        }
    }

    override fun getWithdrawals(): Observable<PendingWithdraw> {
        // hide() returns a plain Observable, so callers cannot cast it back to the relay and push
        // values.
        return withdraws.hide()
    }
}
