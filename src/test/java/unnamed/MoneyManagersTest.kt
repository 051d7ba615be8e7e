package unnamed

import com.evrofen.android.Main
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.FeeResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import com.evrofen.stub.server.Totp
import io.reactivex.Single
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The money managers of the app's DI (bank, withdraw fees, user) against the stand-in server:
 * linking a bank through the link stand-in's public token, the fee rules, the two-factor withdrawal.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MoneyManagersTest {
    private val server = ApiServer().start()

    private lateinit var webSocket: WebSocketManager
    private lateinit var market: ExchangeApi
    private lateinit var user: UserManager
    private lateinit var bank: BankManager
    private lateinit var fees: WithdrawFeeSource

    @Before
    fun setUp() {
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
        val component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        webSocket = component.webSocketManagerProvider.get()
        market = component.accountProvider.get()
        user = component.userRepositoryProvider.get()
        bank = component.bankManagerProvider.get()
        fees = component.withdrawFeeRepositoryProvider.get()
    }

    @After
    fun tearDown() {
        webSocket.stop()
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    private fun signIn(totpSecret: String? = null) {
        server.addUser(EMAIL, PASSWORD, totpSecret)
        // The code is computed for the current time and is null when the user has no two-factor
        // secret.
        val code = totpSecret?.let { Totp.code(it, System.currentTimeMillis()) }
        assertTrue(user.signIn(EMAIL, PASSWORD, code).get().isRight)
        // The feed authenticates with the stored session when it connects again.
        webSocket.stop()
        webSocket.start()
    }

    /**
     * Waits at most ten seconds, so a call that never completes fails the test instead of hanging
     * it.
     */
    private fun <T> Single<T>.get(): T = timeout(10, TimeUnit.SECONDS).blockingGet()

    @Test
    fun aBankLinkedWithTheLinkPublicTokenTakesAchDeposits() {
        signIn()
        server.money.setAchAllowed(EMAIL, true)
        // As the deposit screen does: current() brings the user, now allowed ACH, into the user stream.
        assertTrue(user.current().get().isRight)
        // The link screen opens the stand-in with the link token; it answers "public-" + that token.
        val linkToken = (bank.linkToken.get() as Either.Right).rightValue.linkToken
        val accounts = (bank.fetchBanks("public-$linkToken").get() as Either.Right).rightValue
        // A public token that was not made from the issued link token is refused.
        assertTrue(bank.fetchBanks("public-not-ours").get().isLeft)

        // Links the last account offered; the linked bank's account number is that account's mask.
        assertTrue(bank.addBankAccount("public-$linkToken", accounts.last()).get().isRight)
        val (state, linked) = bank.observeLinkedBank().timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(BankLinkState.LINKED, state)
        assertEquals(accounts.last().mask, linked!!.accountNumber)

        // Once the bank is linked, a 250 deposit credits usd, which starts at nothing, with 250
        // available.
        assertTrue(bank.deposit(BigDecimal("250")).get().isRight)
        val usd = (user.balances().get() as Either.Right).rightValue.single { it.currency == "usd" }
        assertEquals(BigDecimal("250"), usd.available)
    }

    @Test
    fun achIsFreeAndOtherTransfersAndCryptoTakeTheServersFee() {
        signIn()
        server.money.setWithdrawFee("usd", BigDecimal("25"))
        server.money.setWithdrawFee("btc", BigDecimal("0.0005"))

        // ACH costs nothing even though the server has a usd fee of 25; a wire takes that fee, and
        // crypto takes the fee set for its currency.
        assertEquals(Either.Right(FeeResponse(BigDecimal.ZERO)), fees.getFeeEstimate(TransferMethod.ACH).get())
        assertEquals(Either.Right(FeeResponse(BigDecimal("25"))), fees.getFeeEstimate(TransferMethod.WIRE).get())
        assertEquals(Either.Right(FeeResponse(BigDecimal("0.0005"))), fees.getFee("btc").get())
    }

    @Test
    fun aCryptoWithdrawalNeedsTheRightCodeAndTakesAmountAndFeeOffTheFedBalance() {
        signIn(SECRET)
        server.setBalance(EMAIL, Balance("btc", BigDecimal("1"), BigDecimal("1")))
        server.money.setWithdrawFee("btc", BigDecimal("0.001"))
        val code = Totp.code(SECRET, System.currentTimeMillis())
        // Adding 500000 modulo 1000000 always changes the code and keeps it six digits, e.g.
        // 123456 becomes 623456 and 600000 becomes 100000.
        val wrongCode = ((code.toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')

        // Each call fails one check, in the order tried here: a wrong code, then a bad address.
        assertEquals(Either.Left(ErrorResponse("Wrong two-factor code")), user.withdraw(BigDecimal("0.5"), "btc", ADDRESS, wrongCode).get())
        assertEquals(Either.Left(ErrorResponse("Invalid address")), user.withdraw(BigDecimal("0.5"), "btc", "not an address", code).get())
        // 1 btc plus the 0.001 fee is more than the 1 btc available, so the whole balance cannot
        // be withdrawn.
        assertEquals(Either.Left(ErrorResponse("Insufficient balance")), user.withdraw(BigDecimal("1"), "btc", ADDRESS, code).get())
        assertTrue(user.withdraw(BigDecimal("0.5"), "btc", ADDRESS, code).get().isRight)

        // Waits for the feed to carry a btc balance below 1, which only the successful withdrawal
        // can cause.
        val btc = market.balances.filter { list -> list.any { it.currency == "btc" && it.available < BigDecimal.ONE } }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().single { it.currency == "btc" }
        // 1 - 0.5 - 0.001 = 0.499: both the amount and the fee come off the balance.
        assertEquals(BigDecimal("0.499"), btc.available)
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "right password"
        const val SECRET = "JBFHX9CSUMMI2IFV"
        const val ADDRESS = "bc1qar0srrr7xfkvy5l643lydnw9re59gtzzwf5mdq"
    }
}
