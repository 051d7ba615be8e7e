// Stand-in of the app's API server: the endpoints of the bank linking, deposit, withdrawal and staking screens (see ApiServer).
package com.evrofen.stub.server

import com.evrofen.android.client.model.BankAccountStatus
import com.evrofen.android.client.model.BankAccountType
import com.evrofen.android.client.model.StakeTransactionStatus
import com.evrofen.android.client.model.StakeableToken
import com.evrofen.android.client.model.Staking
import com.evrofen.android.client.model.StakingCurrency
import com.evrofen.android.client.model.StakingTransaction
import com.evrofen.android.client.model.StakingTransactionType
import com.evrofen.android.client.request.BankCreateRequest
import com.evrofen.android.client.request.BankDepositRequest
import com.evrofen.android.client.request.BankDepositResponse
import com.evrofen.android.client.request.BankPlaidLinkRequest
import com.evrofen.android.client.request.BankVerifyRequest
import com.evrofen.android.client.request.BankWithdrawRequest
import com.evrofen.android.client.request.BankWithdrawResponse
import com.evrofen.android.client.request.ListBankRequest
import com.evrofen.android.client.request.StakingStakeRequest
import com.evrofen.android.client.request.StakingUnstakeRequest
import com.evrofen.android.client.request.UserWithdrawRequest
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.BankAccount
import com.evrofen.android.client.response.BankAccountBalance
import com.evrofen.android.client.response.BankAccountResponse
import com.evrofen.android.client.response.BankPlaidLinkResponse
import com.evrofen.android.client.response.CryptoAddress
import com.evrofen.android.client.response.FeeResponse
import com.evrofen.android.client.response.LinkTokenResponse
import com.evrofen.android.client.response.LinkedBank
import com.evrofen.android.client.response.ListBankResponse
import com.evrofen.android.client.response.StakingCurrencyResponse
import com.evrofen.android.client.response.StakingStakeResponse
import com.evrofen.android.client.response.StakingTransactionResponse
import com.evrofen.android.client.response.StakingUnstakeResponse
import com.evrofen.android.client.model.WireInstruction
import com.evrofen.android.client.response.WireInstructionResponse
import java.math.BigDecimal
import java.security.SecureRandom
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.DateTime

/**
 * Money kept per user: the linked bank (through the bank-link stand-in or entered by hand, then
 * verified with the micro-deposits this server sent), USD in by ACH or wire, crypto in to the
 * user's deposit address, crypto and USD out (less the fee, with a two-factor code or, without
 * two-factor, on the e-mail link), and staking. Every balance change goes out on the balance feed.
 */
class MoneyRoutes internal constructor(private val server: ApiServer) {

    /** A bank of the institution behind the link stand-in: its accounts as Link lists them. */
    private class Institution(val name: String, val accounts: MutableList<BankAccount>)

    private class UserBank(var bank: LinkedBank, val microDeposits: List<BigDecimal>)

    /** A crypto withdrawal of a user without two-factor, waiting for the link in its e-mail. */
    class PendingWithdrawal internal constructor(
        val token: String,
        val email: String,
        val currency: String,
        val amount: BigDecimal,
        val fee: BigDecimal,
        val address: String,
    )

    private val random = SecureRandom()
    private var institution = Institution(
        "First Platypus Bank",
        mutableListOf(
            BankAccount("chk-0000", "0000", "Checking", "Platypus Checking", "checking", "depository", BankAccountBalance(110, 100)),
            BankAccount("sav-1111", "1111", "Saving", "Platypus Saving", "savings", "depository", BankAccountBalance(200, 210)),
        ),
    )
    private val linkTokens = HashMap<String, String>()
    private val banks = HashMap<String, UserBank>()
    private val fees = HashMap<String, BigDecimal>()
    private val refIds = HashMap<String, String>()
    private val addresses = HashMap<Pair<String, String>, String>()
    private val pending = ArrayList<PendingWithdrawal>()
    private val stakingCurrencies = LinkedHashMap<String, StakingCurrency>()
    private val stakes = HashMap<String, MutableList<StakingTransaction>>()
    private var nextStakeId = 1L

    internal fun register(public: MutableMap<String, PublicRoute>, private: MutableMap<String, PrivateRoute>) {
        private["POST /v1/plaid/token"] = ::linkToken
        private["POST /v1/user/bank/plaid/list"] = ::listBanks
        private["POST /v1/user/bank/plaid/link"] = ::linkBank
        private["GET /v1/user/bank"] = { _, session -> server.ok(BankAccountResponse(listOfNotNull(banks[session.email]?.bank))) }
        private["POST /v1/user/bank"] = ::createBank
        private["POST /v1/user/bank/verify"] = ::verifyBank
        private["POST /v1/user/bank/deposit"] = ::achDeposit
        private["POST /v1/user/bank/withdraw"] = ::usdWithdraw
        private["GET /v1/user/wire-instructions"] = { _, session -> server.ok(WireInstructionResponse(wireInstruction(session.email))) }
        private["GET /v1/user/withdraw/fee/{currency}"] = { request, _ ->
            server.ok(FeeResponse(fee(request.requestUrl!!.pathSegments.last())))
        }
        private["POST /v1/user/withdraw"] = ::cryptoWithdraw
        private["GET /v1/staking/currencies"] = { _, _ -> server.ok(StakingCurrencyResponse(stakingCurrencies.values.toList())) }
        private["GET /v1/staking/transactions"] = { _, session -> server.ok(StakingTransactionResponse(stakes[session.email].orEmpty())) }
        private["POST /v1/staking/stake"] = ::stake
        private["POST /v1/staking/unstake"] = ::unstake
        private["GET /v1/user/address/{currency}"] = { request, session ->
            val currency = request.requestUrl!!.pathSegments.last().lowercase()
            server.ok(CryptoAddress(currency, depositAddress(session.email, currency)))
        }
    }

    // The Kotlin API for tests: state.

    /** Lets the user deposit by ACH (the user's `ach_allowed`). */
    fun setAchAllowed(email: String, allowed: Boolean) = synchronized(server) {
        val account = server.accounts.getValue(email.lowercase())
        account.user = account.user.copy(achAllowed = allowed)
    }

    /** The institution behind the link stand-in and the accounts it lists. */
    fun setInstitution(name: String, accounts: List<BankAccount>) = synchronized(server) {
        institution = Institution(name, accounts.toMutableList())
    }

    /** The withdrawal fee of [currency] (`usd` is the wire fee); zero until set. */
    fun setWithdrawFee(currency: String, fee: BigDecimal) = synchronized(server) {
        fees[currency.lowercase()] = fee
    }

    fun setStakingCurrency(currency: StakingCurrency) = synchronized(server) {
        stakingCurrencies[currency.currency.symbol] = currency
    }

    /** The linked bank of the user, or null. */
    fun bank(email: String): LinkedBank? = synchronized(server) { banks[key(email)]?.bank }

    /** The two amounts sent to the user's hand-entered bank, which it must enter to verify it. */
    fun microDeposits(email: String): List<BigDecimal> = synchronized(server) { banks.getValue(key(email)).microDeposits }

    /**
     * A checking account of the user's at [bankName]: PENDING as one entered by hand is (its two
     * micro-deposits sent), VERIFIED as one linked or verified is.
     */
    fun addBank(email: String, accountNumber: String, status: BankAccountStatus, bankName: String = "First Platypus Bank") = synchronized(server) {
        val user = server.accounts.getValue(email.lowercase()).user
        val bank = LinkedBank(
            id = UUID.randomUUID().toString(),
            status = status,
            accountNumber = accountNumber,
            name = listOfNotNull(user.firstName, user.lastName).joinToString(" "),
            bankName = bankName,
            type = BankAccountType.CHECKING,
        )
        banks[user.email] = UserBank(bank, if (status == BankAccountStatus.PENDING) List(2) { BigDecimal(1 + random.nextInt(99)).movePointLeft(2) } else emptyList())
    }

    /** The user's deposit address for [currency], made on first ask. */
    fun depositAddress(email: String, currency: String): String = synchronized(server) {
        addresses.getOrPut(key(email) to currency.lowercase()) { currency.lowercase() + "1" + server.newToken().take(32) }
    }

    /** Coins arriving at a deposit address: the owner's balance rises. */
    fun receiveCrypto(address: String, amount: BigDecimal) = synchronized(server) {
        val (email, currency) = addresses.entries.first { it.value == address }.key
        credit(email, currency, amount)
    }

    /** A wire arriving with the reference of the user's wire instructions: the USD balance rises. */
    fun receiveWire(refId: String, amount: BigDecimal) = synchronized(server) {
        credit(refIds.entries.first { it.value == refId }.key, "usd", amount)
    }

    /** The crypto withdrawals waiting for their e-mail link. */
    fun pendingWithdrawals(email: String): List<PendingWithdrawal> = synchronized(server) { pending.filter { it.email == key(email) } }

    /** The user opened the e-mail link of a withdrawal: the held coins leave. */
    fun confirmWithdrawal(token: String) = synchronized(server) {
        val withdrawal = pending.first { it.token == token }
        pending -= withdrawal
        val total = withdrawal.amount + withdrawal.fee
        val balance = balance(withdrawal.email, withdrawal.currency)
        server.setBalance(withdrawal.email, balance.copy(balance = balance.balance - total, hold = balance.hold - total))
    }

    /** The user's staking transactions: stakes, unstakes and rewards. */
    fun stakes(email: String): List<StakingTransaction> = synchronized(server) { stakes[key(email)].orEmpty().toList() }

    /** Pays a staking reward on the user's [currency] stake: a reward transaction, and the balance rises. */
    fun payReward(email: String, currency: String, amount: BigDecimal) = synchronized(server) {
        val token = stakingCurrencies.getValue(currency.lowercase()).currency
        stakes.getOrPut(key(email)) { ArrayList() } += transaction(token, amount, StakeTransactionStatus.DONE, StakingTransactionType.REWARD)
        credit(key(email), token.symbol, amount)
    }

    // HTTP

    private fun linkToken(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val token = "link-" + server.newToken()
        linkTokens[token] = session.email
        return server.ok(LinkTokenResponse(token))
    }

    /** The public token the link stand-in hands back for a link token this server gave the user. */
    private fun linked(publicToken: String, session: ApiServer.Session) =
        linkTokens[publicToken.removePrefix("public-")] == session.email && publicToken.startsWith("public-")

    private fun listBanks(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, ListBankRequest::class.java)
        if (!linked(body.publicToken, session)) return server.error(400, "Invalid public token")
        return server.ok(ListBankResponse(institution.accounts.toList()))
    }

    private fun linkBank(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, BankPlaidLinkRequest::class.java)
        if (!linked(body.publicToken, session)) return server.error(400, "Invalid public token")
        val account = institution.accounts.firstOrNull { it.accountId == body.id } ?: return server.error(404, "No such account")
        val bank = LinkedBank(
            id = UUID.randomUUID().toString(),
            status = BankAccountStatus.VERIFIED,
            accountNumber = account.mask,
            name = listOfNotNull(body.firstName, body.lastName).joinToString(" "),
            bankName = institution.name,
            type = if (account.subtype == "savings") BankAccountType.SAVINGS else BankAccountType.CHECKING,
        )
        banks[session.email] = UserBank(bank, emptyList())
        return server.ok(BankPlaidLinkResponse(bank.id, account))
    }

    /** A bank entered by hand: pending until the user enters the two micro-deposits sent to it. */
    private fun createBank(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, BankCreateRequest::class.java)
        if (body.firstName.isBlank() || body.lastName.isBlank() || body.accountNumber.isBlank()) {
            return server.error(400, "Name and account number are required")
        }
        val number = if (body.international) body.swiftNumber else body.routingNumber
        if (number.isNullOrBlank()) return server.error(400, if (body.international) "SWIFT number is required" else "Routing number is required")
        if (!body.international && !ROUTING.matches(number)) return server.error(400, "A routing number has 9 digits")
        val bank = LinkedBank(
            id = UUID.randomUUID().toString(),
            status = BankAccountStatus.PENDING,
            routingNumber = number,
            accountNumber = body.accountNumber,
            name = "${body.firstName} ${body.lastName}",
            type = if (body.bankAccountType == "savings") BankAccountType.SAVINGS else BankAccountType.CHECKING,
        )
        banks[session.email] = UserBank(bank, List(2) { BigDecimal(1 + random.nextInt(99)).movePointLeft(2) })
        return server.ok(BankAccountResponse(listOf(bank)))
    }

    private fun verifyBank(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, BankVerifyRequest::class.java)
        val bank = banks[session.email] ?: return server.error(404, "No bank to verify")
        if (bank.bank.status != BankAccountStatus.PENDING) return server.error(400, "Bank already verified")
        val entered = listOf(body.verifyAmount1, body.verifyAmount2).map { it.stripTrailingZeros() }.sorted()
        if (entered != bank.microDeposits.map { it.stripTrailingZeros() }.sorted()) return server.error(400, "The amounts do not match")
        bank.bank = bank.bank.copy(status = BankAccountStatus.VERIFIED)
        return server.ok(emptyMap<String, Any>())
    }

    private fun achDeposit(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, BankDepositRequest::class.java)
        if (!server.account(session).user.achAllowed) return server.error(403, "ACH is not allowed")
        if (banks[session.email]?.bank?.status != BankAccountStatus.VERIFIED) return server.error(400, "No verified bank")
        if (body.amount.signum() <= 0) return server.error(400, "Amount must be positive")
        credit(session.email, "usd", body.amount)
        return server.ok(BankDepositResponse(true, 1))
    }

    /** USD to the linked bank: ACH free, wire for the `usd` fee; two-factor code when it is on. */
    private fun usdWithdraw(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, BankWithdrawRequest::class.java)
        if (banks[session.email]?.bank?.status != BankAccountStatus.VERIFIED) return server.error(400, "No verified bank")
        codeError(session, body.totp)?.let { return it }
        val fee = if (body.wire) fee("usd") else BigDecimal.ZERO
        debit(session.email, "usd", body.amount, fee)?.let { return it }
        return server.ok(BankWithdrawResponse(UUID.randomUUID().toString(), true, 1))
    }

    /**
     * Coins out: [UserWithdrawRequest.amount] is what the address receives; the fee comes on top.
     * With two-factor on the code is checked and the coins leave; without, they are held until
     * the user opens the link of the e-mail.
     */
    private fun cryptoWithdraw(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, UserWithdrawRequest::class.java)
        val currency = body.currency.lowercase()
        if (!ADDRESS.matches(body.address)) return server.error(400, "Invalid address")
        if (body.address in addresses.filterKeys { it.first == session.email }.values) return server.error(400, "That is your own deposit address")
        val fee = fee(currency)
        val account = server.account(session)
        if (account.totpSecret == null) {
            val balance = balance(session.email, currency)
            val total = body.amount + fee
            amountError(balance, body.amount, fee)?.let { return it }
            server.setBalance(session.email, balance.copy(available = balance.available - total, hold = balance.hold + total))
            pending += PendingWithdrawal(server.newToken(), session.email, currency, body.amount, fee, body.address)
            return server.ok(emptyMap<String, Any>())
        }
        codeError(session, body.totp)?.let { return it }
        debit(session.email, currency, body.amount, fee)?.let { return it }
        return server.ok(emptyMap<String, Any>())
    }

    private fun stake(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, StakingStakeRequest::class.java)
        val currency = stakingCurrencies[body.currency.lowercase()]
        if (currency == null || body.quantity < currency.minStakeAmount) return server.error(400, STAKE_MINIMUM)
        val balance = balance(session.email, currency.currency.symbol)
        if (body.quantity > balance.available) return server.error(400, STAKE_OVER_BALANCE)
        server.setBalance(
            session.email,
            balance.copy(available = balance.available - body.quantity, stakingWallet = balance.stakingWallet + body.quantity),
        )
        val stake = transaction(currency.currency, body.quantity, StakeTransactionStatus.STAKING, StakingTransactionType.STAKE, body.endDate)
        stakes.getOrPut(session.email) { ArrayList() } += stake
        return server.ok(StakingStakeResponse(Staking(stake.id)))
    }

    private fun unstake(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, StakingUnstakeRequest::class.java)
        val list = stakes[session.email] ?: return server.error(404, "No such stake")
        val index = list.indexOfFirst { it.id == body.id && it.token.symbol == body.currency.lowercase() && it.activeStaking }
        if (index < 0) return server.error(404, "No such stake")
        val stake = list[index]
        if (!stake.token.unstakeable) return server.error(400, "${stake.token.fullName} cannot be unstaked before its end")
        list[index] = stake.copy(status = StakeTransactionStatus.UNSTAKED, stakeEnd = DateTime(server.clock()), dateUpdated = DateTime(server.clock()))
        val balance = balance(session.email, stake.token.symbol)
        val amount = stake.amount ?: BigDecimal.ZERO
        server.setBalance(session.email, balance.copy(available = balance.available + amount, stakingWallet = balance.stakingWallet - amount))
        return server.ok(StakingUnstakeResponse(listOf(Staking(stake.id))))
    }

    // Helpers

    private fun key(email: String) = server.accounts.getValue(email.lowercase()).user.email

    private fun fee(currency: String) = fees[currency.lowercase()] ?: BigDecimal.ZERO

    private fun wireInstruction(email: String) = WireInstruction(
        bankName = "First Platypus Bank",
        bankAddress = "1 Harbour Street, Springfield",
        beneficiaryName = "Exchange Client Funds",
        beneficiaryAddress = "2 Market Square, Springfield",
        bankRoutingNumber = "021000021",
        bankRoutingSwift = "FPBKUS33",
        bankAccountNumber = "000123456789",
        sfoxRefId = refIds.getOrPut(email) { server.newToken().take(10).uppercase() },
    )

    private fun balance(email: String, currency: String): Balance =
        server.accounts.getValue(email.lowercase()).balances[currency] ?: Balance(currency)

    private fun credit(email: String, currency: String, amount: BigDecimal) {
        val balance = balance(email, currency)
        server.setBalance(email, balance.copy(balance = balance.balance + amount, available = balance.available + amount))
    }

    private fun amountError(balance: Balance, amount: BigDecimal, fee: BigDecimal): MockResponse? = when {
        amount.signum() <= 0 -> server.error(400, "Amount must be positive")
        amount + fee > balance.available -> server.error(400, "Insufficient balance")
        else -> null
    }

    /** Takes [amount] and [fee] out of the user's [currency], or answers why not. */
    private fun debit(email: String, currency: String, amount: BigDecimal, fee: BigDecimal): MockResponse? {
        val balance = balance(email, currency)
        amountError(balance, amount, fee)?.let { return it }
        val total = amount + fee
        server.setBalance(email, balance.copy(balance = balance.balance - total, available = balance.available - total))
        return null
    }

    /** The refusal of a missing or wrong two-factor code, for a user with two-factor on. */
    private fun codeError(session: ApiServer.Session, totp: String?): MockResponse? {
        val secret = server.account(session).totpSecret ?: return null
        if (totp.isNullOrBlank()) return server.error(400, "Two-factor code required")
        if (!Totp.verify(secret, totp, server.clock())) return server.error(400, "Wrong two-factor code")
        return null
    }

    private fun transaction(
        token: StakeableToken,
        amount: BigDecimal,
        status: StakeTransactionStatus,
        type: StakingTransactionType,
        end: DateTime? = null,
    ): StakingTransaction {
        val now = DateTime(server.clock())
        val id = nextStakeId++
        return StakingTransaction(id, id, now, end, null, null, amount, now, now, token, status, type)
    }

    private companion object {
        val ROUTING = Regex("\\d{9}")
        val ADDRESS = Regex("[A-Za-z0-9]{20,100}")
        const val STAKE_MINIMUM = "Currency cannot be staked or requested amount did not meet minimum"
        const val STAKE_OVER_BALANCE = "Requested amount greater than available balance"
    }
}
