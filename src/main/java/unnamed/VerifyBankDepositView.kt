/*
 * The micro-deposit presenter reads the amount texts and verify taps through this contract as
 * properties, then renders a ViewState back.
 */
package unnamed

import com.evrofen.android.app.feature.bank.verifydeposit.ViewState
import io.reactivex.Observable

/**
 * The micro-deposit form: the two amounts as typed and the verify button.
 */
interface VerifyBankDepositView : Renderer<ViewState> {

    val verifyClicks: Observable<Unit>

    val firstAmountTextChanges: Observable<String>

    val secondAmountTextChanges: Observable<String>
}
