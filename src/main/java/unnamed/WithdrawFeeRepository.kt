package unnamed

import com.evrofen.android.client.WithdrawFeeClient
import com.evrofen.android.client.response.FeeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import java.math.BigDecimal

internal class WithdrawFeeRepository(@JvmField val client: WithdrawFeeClient) :  WithdrawFeeSource {

    @JvmField
    val withdraws: EventRelay<PendingWithdraw> = RelayFactory.createEventRelay("create<PendingWithdraw>()")

    override fun submitWithdraw(withdraw: WithdrawRequest) {
        withdraws.accept(withdraw)
    }

    override fun getFee(currency: String) = client.fee(currency)
        .subscribeOn(RxSchedulers.io)

    /**
     * ACH is answered locally with a zero fee. Every other method asks for the "usd" fee, whatever
     * the currency.
     */
    override fun getFeeEstimate(type: TransferMethod): RxSingle<Either<ErrorResponse, FeeResponse>> {
        return when (type) {
            TransferMethod.ACH -> RxSingle.just(Either.Right(FeeResponse(BigDecimal.ZERO)))
            else -> client.fee("usd").subscribeOn(RxSchedulers.io)
        }
    }

    override fun getWithdrawals(): RxObservable<PendingWithdraw> {
        // hide() exposes a read-only stream, so subscribers cannot push withdrawals into the
        // relay.
        return withdraws.hide()
    }
}
