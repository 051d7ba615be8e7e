/*
 * On each send click, the two-factor path only navigates and makes no request. Otherwise the
 * withdrawal is requested without a code, and SendResultHandler receives every result, success or
 * error, on the main thread. The subscription ends with the presenter's renderDisposable scope.
 */
package unnamed

import com.evrofen.android.app.feature.withdraw.crypto.previewsend.SendResultHandler
import com.evrofen.android.app.feature.withdraw.crypto.previewsend.WithdrawPreviewSendPresenter
import com.evrofen.android.client.response.Balance
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.math.BigDecimal

/**
 * Sends the previewed crypto withdrawal. A user with two-factor authentication confirms it with a
 * code on the two-step screen; any other user's withdrawal is requested now, recorded as pending
 * for the e-mail confirmation link, and followed by the e-mail verification screen.
 */
class SendClickHandler(
    private val presenter: WithdrawPreviewSendPresenter,
    private val balance: Balance,
    private val address: String,
    private val cryptoAmount: BigDecimal,
    private val dollarAmount: BigDecimal,
    private val fee: BigDecimal
) : Consumer<Unit> {

    override fun accept(click: Unit) {
        if (presenter.preferences.twoFaEnabled) {
            presenter.navigator.showWithdrawTwoStepVerification(balance.currency, cryptoAmount, dollarAmount, address)
            return
        }
        // doOnSuccess sits before observeOn, so a Right result is recorded by
        // SubmitWithdrawalAction on the thread the withdraw Single emits on, and this happens
        // before SendResultHandler sees the result; a Left result skips the recording.
        presenter.userManager.withdraw(cryptoAmount, balance.currency, address, null)
            .doOnSuccess { if (it.isRight) SubmitWithdrawalAction(presenter, balance, cryptoAmount, fee).invoke(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(presenter.renderDisposable)
            .subscribe(SendResultHandler(presenter, balance, cryptoAmount, dollarAmount))
    }
}
