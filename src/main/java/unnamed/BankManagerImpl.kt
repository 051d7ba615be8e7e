/*
 * Implements BankManager over BankClient and PlaidClient. Each call builds a request, runs it on
 * RxSchedulers.io and returns the client's Either. Linking through the SDK runs linkToken first,
 * then fetchBanks with the SDK's public token, then addBankAccount. Banks entered by hand go
 * through verify and then verifyDeposit.
 */
package unnamed

import com.evrofen.android.app.model.BankInfo
import com.evrofen.android.client.BankClient
import com.evrofen.android.client.PlaidClient
import com.evrofen.android.client.request.BankCreateRequest
import com.evrofen.android.client.request.BankDepositRequest
import com.evrofen.android.client.request.BankPlaidLinkRequest
import com.evrofen.android.client.request.BankVerifyRequest
import com.evrofen.android.client.request.BankWithdrawRequest
import com.evrofen.android.client.request.ListBankRequest
import com.evrofen.android.client.response.BankAccount
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.client.response.User
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The user stream drives two calls. addBankAccount takes only the first user, or a blank User() if
 * the stream ends empty. observeLinkedBank calls current() again for each user and drops a pending
 * call when a newer user arrives. Any Left there, a failed call included, reads as NOT_LINKED.
 */
class BankManagerImpl(
    private val client: BankClient,
    private val plaidClient: PlaidClient,
    private val userManager: UserManager,
    private val eventBus: EventBus,
    private val analyticsManager: AnalyticsManager
) : BankManager {

    /**
     * This is a getter, so each read builds a new Single and makes a new token request.
     */
    override val linkToken get() = plaidClient.linkToken().subscribeOn(RxSchedulers.io)

    /**
     * A Left passes through unchanged; a Right keeps only the response's list of accounts.
     */
    override fun fetchBanks(publicToken: String) = client.list(ListBankRequest(publicToken))
        .subscribeOn(RxSchedulers.io)
        .map { result ->
            when (result) {
                is Either.Right -> Either.Right(result.rightValue.accounts)
                is Either.Left -> result
            }
        }

    /**
     * The link names the account's holder after the signed-in user.
     */
    override fun addBankAccount(publicToken: String, account: BankAccount) =
        userManager.getUserStream().first(User()).flatMap { user ->
            client.plaidLink(
                BankPlaidLinkRequest(account.accountId, publicToken, user.firstName, user.lastName, account.name)
            )
        }
            .subscribeOn(RxSchedulers.io)

    /**
     * The account and owner types are sent as lower-case enum names, so CHECKING goes as checking.
     * The currency is always usd, and international is true only for INTERNATIONAL.
     */
    override fun verify(bankInfo: BankInfo) = client.create(
        BankCreateRequest(
            firstName = bankInfo.firstName,
            lastName = bankInfo.lastName,
            bankAccountType = bankInfo.accountType.name.lowercase(),
            accountNumber = bankInfo.accountNumber,
            type = bankInfo.ownerType.name.lowercase(),
            routingNumber = bankInfo.routingNumber,
            swiftNumber = bankInfo.swiftNumber,
            international = bankInfo.countryType == BankCountryType.INTERNATIONAL,
            bankCurrency = "usd",
            memo = bankInfo.memo
        )
    ).subscribeOn(RxSchedulers.io)

    /**
     * Sends the two amounts as given, in the same order.
     */
    override fun verifyDeposit(first: BigDecimal, second: BigDecimal) =
        client.verify(BankVerifyRequest(first, second)).subscribeOn(RxSchedulers.io)

    /**
     * observeLinkedBank calls this once for each user the stream emits.
     */
    override fun current() = client.current()
        .subscribeOn(RxSchedulers.io)
        .map(BankResultMapper)

    /**
     * Sends the amount unchanged; a deposit takes no PIN and no memo.
     */
    override fun deposit(amount: BigDecimal) =
        client.deposit(BankDepositRequest(amount, "")).subscribeOn(RxSchedulers.io)

    /**
     * The method's lower-case name is sent as type, so WIRE goes as wire. The wire flag is set
     * only for WIRE, and a null memo is sent as an empty string.
     */
    override fun quote(amount: BigDecimal, pin: String?, memo: String?, type: TransferMethod) =
        client.withdraw(
            BankWithdrawRequest(
                amount = amount,
                type = type.name.lowercase(),
                totp = pin,
                currency = "usd",
                memo = memo.orEmpty(),
                wire = type == TransferMethod.WIRE
            )
        )
            .subscribeOn(RxSchedulers.io)

    /**
     * A bank is LINKED, or ACH_DISABLED when the user may not use ACH; no bank is NOT_LINKED.
     */
    override fun observeLinkedBank(): Observable<Pair<BankLinkState, LinkedBank?>> =
        userManager.getUserStream().switchMapSingle { user ->
            current().map { result ->
                when (result) {
                    is Either.Right -> (if (user.achAllowed) BankLinkState.LINKED else BankLinkState.ACH_DISABLED) to result.rightValue
                    is Either.Left -> BankLinkState.NOT_LINKED to null
                }
            }
        }
}
