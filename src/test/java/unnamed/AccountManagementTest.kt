package unnamed

import com.evrofen.android.Main
import com.evrofen.android.app.feature.main.account.manage.manage.ManageAction
import com.evrofen.android.app.feature.main.account.manage.manage.ManageTeammatesPresenter
import com.evrofen.android.app.feature.transaction.MergeTransactionsFunction
import com.evrofen.android.app.feature.transaction.TransactionPresenter
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.model.TransactionAction
import com.evrofen.android.client.request.InviteTeammatesRequest
import com.evrofen.android.client.response.Transaction
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import com.uber.autodispose.TestScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.ReplaySubject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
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
 * Account management through the app's DI against the stand-in server: switching into an account
 * that invited the user, removing teammates under the approval rules, and paging the transactions.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountManagementTest {
    /**
     * Started at construction, so its URL exists before setUp publishes it as the server property.
     */
    private val server = ApiServer().start()

    private lateinit var webSocket: WebSocketManager
    private lateinit var user: UserManager
    private lateinit var accounts: AccountManager
    private lateinit var collaborators: CollaboratorManager

    @Before
    fun setUp() {
        // Set before the component is read below, so the lazily created app sends its calls to
        // this server.
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
        // The trampoline runs main-thread work inline on the calling thread, so blocking gets in
        // the tests see results without a looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        webSocket = component.webSocketManagerProvider.get()
        user = component.userRepositoryProvider.get()
        accounts = component.accountRepositoryProvider.get()
        collaborators = component.collaboratorsRepositoryProvider.get()
        server.addUser(ANN, PASSWORD, firstName = "Ann", lastName = "Lee")
        server.addUser(BOB, PASSWORD, firstName = "Bob", lastName = "Ray")
    }

    @After
    fun tearDown() {
        // The scheduler hook and the system property are process-wide, so they are reset here or
        // they would carry into the next test.
        webSocket.stop()
        server.close()
        RxAndroidPlugins.reset()
        System.clearProperty(Environment.SERVER_PROPERTY)
    }

    /**
     * Waits at most ten seconds and fails the test unless the result is Right; the null is the
     * two-factor code, which these users lack.
     */
    private fun signIn(email: String) =
        assertTrue(user.signIn(email, PASSWORD, null).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)

    /**
     * Acts as whichever user is signed in, and only the approver flag varies. The Either comes
     * back unchecked so callers can assert success or refusal.
     */
    private fun invite(email: String, approver: Boolean = false) = collaborators
        .inviteCollaborator(InviteTeammatesRequest(false, false, approver, false, true, false, email))
        .blockingGet()

    @Test
    fun aTeammateSwitchesIntoTheAccountThatInvitedThemAndBack() {
        signIn(ANN)
        assertTrue(invite(BOB).isRight)
        signIn(BOB)

        // BOB's own account is the primary one and is listed first, the inviting account second,
        // so list[1] is the account to switch into.
        val list = accounts.listAccounts().blockingGet().rightOrNull!!
        assertEquals(listOf("Bob Ray" to true, "Ann Lee" to false), list.map { it.name to it.primaryAccount })
        assertTrue(accounts.switchTo(list[1]).blockingGet().isRight)

        // The stored tokens now act in Ann's account, still as Bob, who may switch back.
        assertEquals(ANN, user.current().blockingGet().rightOrNull!!.apiKey.user.email)
        // The list is the same after the switch, which is what lets BOB switch back.
        assertEquals(list, accounts.listAccounts().blockingGet().rightOrNull)
        // Bob is no admin there: he may not invite.
        assertTrue(invite("carl@example.com").isLeft)
    }

    @Test
    fun removingAnApproverTheRulesNeedOverridesTheirCountAndARefusalShowsAnError() {
        signIn(ANN)
        invite(BOB, approver = true)
        invite("carl@example.com", approver = true)
        // Two approvers are invited and the rule needs two approvals, so removing either approver
        // leaves the rule unmeetable unless it is lowered.
        server.main.addApprovalRule(ANN, requiredApprovals = 2)
        val view = TeammatesView()
        // The navigator proxy does nothing; bind subscribes the presenter to the view's streams,
        // and the empty filter below asks for the first teammate list.
        ManageTeammatesPresenter(navigator(), user, collaborators).bind(view)
        view.filter.onNext("")
        // The list holds the account owner and both invitees; the first entry is skipped.
        val (_, bob, carl) = view.first<ManageAction.Teammates> { it.teammates.size == 3 }.teammates

        // Two rules' approvers, two approvers: removing one sends the override, the rule asks for one.
        view.delete.onNext(bob)
        // Blocks until the presenter renders bob's deletion; because states replays, a state
        // rendered before this call still counts.
        view.first<ManageAction.DeletedTeammate> { it.teammate == bob }
        // With two approvals required and one approver removed, the override leaves 2 - 1 = 1.
        assertEquals(1, server.main.approvalRules(ANN).single().requiredApprovals)

        // A rule needing three of one approver: no override, the server refuses, carl stays.
        server.main.addApprovalRule(ANN, requiredApprovals = 3)
        // This rule needs 3 approvals but only carl remains as an approver, so no override is sent
        // and the server refuses.
        view.delete.onNext(carl)
        view.first<ManageAction.Error> { true }
        // carl is still listed next to the owner after the refusal.
        assertEquals(listOf(ANN, "carl@example.com"), server.main.collaborators(ANN).map { it.email })
    }

    @Test
    fun transactionsComeNewestFirstInPagesOfAHundredThatTheScreenAppends() {
        signIn(ANN)
        val start = DateTime(2024, 1, 1, 0, 0)
        repeat(150) {
            // Even indexes are buys and odd ones deposits, so 75 of the 150 are buys; each is one
            // minute after the last.
            val action = if (it % 2 == 0) TransactionAction.BUY else TransactionAction.DEPOSIT
            server.main.addTransaction(ANN, Transaction(action = action, day = start.plusMinutes(it), targetCurrency = "btc"))
        }
        // Credits are not among the types the screen asks for.
        server.main.addTransaction(ANN, Transaction(action = TransactionAction.CREDIT, day = start.plusDays(1)))

        // 150 matching transactions split into pages of 100 and 50; the credit is not counted, or
        // the pages would hold 151.
        val first = accounts.transactions(0).blockingGet()
        val second = accounts.transactions(1).blockingGet()
        assertEquals(100 to 50, first.rightOrNull!!.size to second.rightOrNull!!.size)

        // Merging page 0 into an empty LoadingState gives the first hundred, and merging page 1
        // into that result appends the last fifty.
        val loaded = MergeTransactionsFunction(0)(first, TransactionPresenter.LoadingState()).rightOrNull!!
        val merged = MergeTransactionsFunction(1)(second, loaded).rightOrNull!!
        // Ids run 150 down to 1, so the newest transaction comes first and paging keeps that
        // order.
        assertEquals((150L downTo 1L).toList(), merged.all.map { it.id })
        // The trades filter keeps the buys; a first page again starts the list over.
        assertEquals(75, merged.withFilters(emptyList(), trades = true, transactions = false).all.size)
        // Page 0 merged into a full state replaces the list instead of appending, so it holds 100
        // and not 250.
        assertEquals(100, MergeTransactionsFunction(0)(first, merged).rightOrNull!!.all.size)
    }

    /**
     * Every method of this proxy returns null and does nothing, which only suits navigator methods
     * the test never needs a result from.
     */
    private fun navigator() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> null } as AppNavigator

    /**
     * The test pushes into filter and delete; the other click streams never emit, so the presenter
     * only reacts to those two.
     */
    private class TeammatesView : ManageTeammatesView {
        val scope: TestScopeProvider = TestScopeProvider.create()
        /**
         * A replay subject keeps every rendered state, so first can find a state that was emitted
         * before it was called.
         */
        val states: ReplaySubject<ManageAction> = ReplaySubject.create()
        val filter: PublishSubject<String> = PublishSubject.create()
        val delete: PublishSubject<Teammate> = PublishSubject.create()

        /**
         * reified lets ofType use S's class at run time; the ten-second timeout fails the test
         * instead of letting it hang.
         */
        inline fun <reified S : ManageAction> first(crossinline predicate: (S) -> Boolean): S =
            states.ofType(S::class.java).filter { predicate(it) }.timeout(10, TimeUnit.SECONDS).blockingFirst()

        override fun render(state: ManageAction) = states.onNext(state)
        /**
         * The test scope is never emitted here, so the presenter's subscriptions last for the
         * whole test.
         */
        override fun requestScope(): CompletableSource = scope.requestScope()
        override fun filterNameChanges(): Observable<String> = filter
        override fun primaryClicks(): Observable<Teammate> = Observable.never()
        override fun secondaryClicks(): Observable<Teammate> = Observable.never()
        override fun clearClicks(): Observable<Teammate> = Observable.never()
        override fun updateRequests(): Observable<Teammate> = Observable.never()
        override fun deleteRequests(): Observable<Teammate> = delete
    }

    private companion object {
        const val ANN = "ann@example.com"
        const val BOB = "bob@example.com"
        const val PASSWORD = "right password"
    }
}
