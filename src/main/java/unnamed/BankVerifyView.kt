/*
 * Every field reports plain text, the owner type, account type and bank type fields included, so
 * the presenter must turn those strings into typed values. The state comes back to the view
 * through render.
 */
package unnamed

import com.evrofen.android.app.feature.bank.verify.BankVerifyState
import io.reactivex.Observable

/**
 * The bank-details form: the text of each field as the user edits it, and the submit button.
 */
interface BankVerifyView : Renderer<BankVerifyState> {

    val firstNameTextChanges: Observable<String>

    val lastNameTextChanges: Observable<String>

    val ownerTypeTextChanges: Observable<String>

    val accountTypeTextChanges: Observable<String>

    val bankTypeTextChanges: Observable<String>

    val routingNumberTextChanges: Observable<String>

    val accountNumberTextChanges: Observable<String>

    val memoTextChanges: Observable<String>

    val submitClicks: Observable<Unit>
}
