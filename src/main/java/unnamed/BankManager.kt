/*
 * Most calls return a Single of an Either with an ErrorResponse on the Left, so callers branch on
 * the value. observeLinkedBank is the one stream here that can emit many times.
 */
package unnamed

import com.evrofen.android.app.model.BankInfo
import com.evrofen.android.client.request.BankDepositResponse
import com.evrofen.android.client.request.BankWithdrawResponse
import com.evrofen.android.client.response.BankAccount
import com.evrofen.android.client.response.BankAccountResponse
import com.evrofen.android.client.response.BankPlaidLinkResponse
import com.evrofen.android.client.response.LinkTokenResponse
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The user's USD bank: linking through the bank-link SDK or by entering details, micro-deposit
 * verification, the current bank, and ACH deposits and withdrawals.
 */
interface BankManager {

    /**
     * A new link token for the bank-link SDK.
     */
    val linkToken: Single<Either<ErrorResponse, LinkTokenResponse>>

    /**
     * The accounts that the public token from the bank-link SDK gives access to.
     */
    fun fetchBanks(publicToken: String): Single<Either<ErrorResponse, List<BankAccount>>>

    /**
     * Links one of the accounts that fetchBanks returned, using the same public token.
     */
    fun addBankAccount(publicToken: String, account: BankAccount): Single<Either<ErrorResponse, BankPlaidLinkResponse>>

    /**
     * Creates the bank from details entered by hand.
     */
    fun verify(bankInfo: BankInfo): Single<Either<ErrorResponse, BankAccountResponse>>

    /**
     * The two micro-deposit amounts the user enters, which are checked to confirm the bank.
     */
    fun verifyDeposit(first: BigDecimal, second: BigDecimal): Single<Either<ErrorResponse, Any>>

    /**
     * The bank currently linked to the account.
     */
    fun current(): Single<Either<ErrorResponse, LinkedBank>>

    /**
     * Starts an ACH deposit of the given amount from the current bank.
     */
    fun deposit(amount: BigDecimal): Single<Either<ErrorResponse, BankDepositResponse>>

    /**
     * Requests a USD withdrawal of the amount to the current bank, by ACH or by wire.
     */
    fun quote(amount: BigDecimal, pin: String?, memo: String?, type: TransferMethod): Single<Either<ErrorResponse, BankWithdrawResponse>>

    /**
     * The link state together with the bank, or null when there is none; it is checked again as
     * the user changes.
     */
    fun observeLinkedBank(): Observable<Pair<BankLinkState, LinkedBank?>>
}
