/*
 * Callback that ignores its Either result and submits a SwapPendingWithdraw of the stored amount,
 * fee and balance currency through the owner's withdrawManager.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.crypto.previewsend.WithdrawPreviewSendPresenter
import com.evrofen.android.client.response.Balance
import java.math.BigDecimal

class SubmitWithdrawalAction(
  val owner: WithdrawPreviewSendPresenter,
  val balance: Balance,
  val amount: BigDecimal,
  val fee: BigDecimal,
) : (Either<*, *>) -> Unit {
  override operator fun invoke(result: Either<*, *>) {
    owner.withdrawManager.submitWithdraw(
      SwapPendingWithdraw(
        amount,
        fee,
        balance.currency,
      )
    )
  }
}
