/*
 * Renderer<Any> takes the state untyped, so the screen casts it to SelectBankState before drawing.
 */
package unnamed

import com.evrofen.android.client.response.BankAccount
import io.reactivex.Observable

/**
 * The bank-account list: renders SelectBankState and gives the accounts the user selects.
 */
interface SelectBankRenderer : Renderer<Any> {

    fun accountSelections(): Observable<BankAccount>
}
