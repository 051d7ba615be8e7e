/*
 * RxJava Action that closes the verify-deposit screen through the presenter's navigator whenever
 * it is run.
 */
package unnamed

import com.evrofen.android.app.feature.bank.verifydeposit.VerifyBankDepositPresenter
import io.reactivex.functions.Action

/**
 * Closes the micro-deposit screen once its delay has passed.
 */
class DismissAfterDelay(private val presenter: VerifyBankDepositPresenter) : Action {

    override fun run() {
        presenter.navigator.close()
    }
}
