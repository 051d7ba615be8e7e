// Stand-in of the app's API server: the endpoints of the main screen, account management, notifications and transactions screens (see ApiServer).
package com.evrofen.stub.server

import com.evrofen.android.client.model.UserAccount
import com.evrofen.android.client.model.UserAccountBalance
import com.evrofen.android.client.request.InviteTeammatesRequest
import com.evrofen.android.client.request.ManageTeammatesRequest
import com.evrofen.android.client.response.ApprovalRule
import com.evrofen.android.client.response.ApprovalRulesResponse
import com.evrofen.android.client.response.Collaborator
import com.evrofen.android.client.response.SwitchAccountResponse
import com.evrofen.android.client.response.Transaction
import com.evrofen.android.client.response.UserAccountsResponse
import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.joda.time.DateTime

/**
 * The user accounts a person may act in, and switching between them; each account's teammates
 * (collaborators) with their permissions and the account's approval rules; the account's
 * transaction history. Accounts are the server's users, keyed by email. A person belongs to their
 * own account and to each account that invited their email; a switched session acts in the other
 * account while remembering the person behind it.
 */
class MainRoutes internal constructor(private val server: ApiServer) {

    /** Per account: its teammates by uaid, the owner included once first asked for. */
    private val teams = HashMap<String, LinkedHashMap<String, Collaborator>>()
    private val rules = HashMap<String, MutableList<ApprovalRule>>()
    private val transactions = HashMap<String, MutableList<Transaction>>()

    /** The person (their own account's email) behind each switched session, by login id. */
    private val persons = HashMap<String, String>()
    private var nextId = 1L

    internal fun register(public: MutableMap<String, PublicRoute>, private: MutableMap<String, PrivateRoute>) {
        private["GET /v1/user/accounts"] = { _, session -> server.ok(UserAccountsResponse(person(session).let { person -> memberOf(person).map { userAccount(it, person) } })) }
        private["POST /v1/user/accounts/{id}/switch"] = ::switchAccount
        private["GET /v1/collaborators"] = { _, session -> server.ok(team(session.email).values.filter { it.email.lowercase() != person(session) }) }
        private["POST /v1/collaborators"] = ::invite
        private["PATCH /v1/collaborators/{id}"] = ::update
        private["DELETE /v1/collaborators/{id}"] = ::delete
        private["GET /v1/approval-rules"] = { _, session -> server.ok(ApprovalRulesResponse(rulesOf(session.email))) }
        private["GET /v1/account/transactions"] = ::transactionHistory
    }

    // The Kotlin API for tests.

    /** Adds a transaction to the account of [email]; an id of 0 gets the next free id. */
    fun addTransaction(email: String, transaction: Transaction): Transaction = synchronized(server) {
        val added = if (transaction.id == 0L) transaction.copy(id = nextId++) else transaction
        transactions.getOrPut(key(email)) { ArrayList() } += added
        added
    }

    /** Adds an approval rule to the account of [email]: [requiredApprovals] approvers must approve. */
    fun addApprovalRule(email: String, requiredApprovals: Int, threshold: Int = 0, ruleType: String = "withdrawal") = synchronized(server) {
        val list = rules.getOrPut(key(email)) { ArrayList() }
        list += ApprovalRule(list.size + 1, "active", ruleType, DateTime(server.clock()), 0, requiredApprovals, threshold)
    }

    /** The teammates of the account of [email], its owner first. */
    fun collaborators(email: String): List<Collaborator> = synchronized(server) { team(key(email)).values.toList() }

    fun approvalRules(email: String): List<ApprovalRule> = synchronized(server) { rulesOf(key(email)) }

    /** Ends every session of the user of [email], as when their login expires: its tokens no longer work. */
    fun endSessions(email: String) = synchronized(server) { server.sessions.removeAll { key(it.email) == key(email) } }

    /** Turns post-trade settlement on or off for the account of [email] (the user record says so). */
    fun setPostTradeSettlementEnabled(email: String, enabled: Boolean) = synchronized(server) {
        val account = server.accounts.getValue(key(email))
        account.user = account.user.copy(postTradeSettlementEnabled = enabled)
    }

    /** Makes [email] a teammate of the account of [accountEmail] who may trade and deposit, and approve if [approver]. */
    fun addTeammate(accountEmail: String, email: String, approver: Boolean = false): Collaborator = synchronized(server) {
        val team = team(key(accountEmail))
        val uaid = server.accounts[key(email)]?.user?.uaid ?: UUID.randomUUID().toString()
        val user = server.accounts[key(email)]?.user
        Collaborator(
            uaid, displayId(uaid), email, user?.firstName ?: "", user?.lastName ?: "",
            allowAdmin = 0, allowTrading = 1, allowDeposits = 1, allowWithdrawals = 0,
            allowApprover = flag(approver), allowAlterSafe = 0, isOwnerUser = 0,
        ).also { team[uaid] = it }
    }

    /** The login ids of the sessions acting in the account of [email] for another person, with that person. */
    fun switchedSessions(email: String): Map<String, String> = synchronized(server) {
        server.sessions.filter { key(it.email) == key(email) && persons[it.loginId] != null }.associate { it.loginId to persons.getValue(it.loginId) }
    }

    /** Allows or stops every fiat and crypto deposit and withdrawal of the account of [email]. */
    fun setTransfersAllowed(email: String, allowed: Boolean) = synchronized(server) {
        val account = server.accounts.getValue(key(email))
        val flag = flag(allowed)
        account.user = account.user.copy(fiatDepositsAllowed = flag, fiatWithdrawalsAllowed = flag, cryptoDepositsAllowed = flag, cryptoWithdrawalsAllowed = flag)
    }

    // Accounts

    private fun key(email: String) = email.lowercase()

    private fun person(session: ApiServer.Session) = persons[session.loginId] ?: key(session.email)

    /** The accounts [person] may act in: their own, then those that invited them. */
    private fun memberOf(person: String): List<ApiServer.Account> = server.accounts.entries
        .filter { (key, _) -> key == person || teams[key]?.values?.any { it.isOwnerUser == 0 && key(it.email) == person } == true }
        .sortedBy { it.key != person }
        .map { it.value }

    /** [account] as [person] sees it: their own account is their primary one. */
    private fun userAccount(account: ApiServer.Account, person: String): UserAccount {
        val user = account.user
        val name = listOfNotNull(user.firstName, user.lastName).joinToString(" ").ifEmpty { user.email }
        return UserAccount(
            uaid = user.uaid,
            legalEntityName = user.accountName ?: name,
            type = server.mapper.convertValue(user.userType, String::class.java),
            stateCode = null,
            countryCode = null,
            name = user.accountName ?: name,
            username = user.username,
            primaryAccount = key(user.email) == person,
            balances = account.balances.values.map {
                UserAccountBalance(it.walletDisplayId ?: "", it.currency, it.balance.toDouble(), it.available.toDouble())
            },
        )
    }

    /** A new session for the person in the chosen account, which must be one they belong to. */
    private fun switchAccount(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val uaid = request.requestUrl!!.pathSegments[3]
        val person = person(session)
        val target = memberOf(person).firstOrNull { it.user.uaid == uaid } ?: return server.error(404, "No such account")
        val switched = ApiServer.Session(UUID.randomUUID().toString(), target.user.email, server.accessToken(), server.refreshToken())
        server.sessions += switched
        persons[switched.loginId] = person
        return server.ok(SwitchAccountResponse(switched.access.token, userAccount(target, person), switched.refresh))
    }

    // Teammates

    /** The teammates of account [accountKey]; the owner is one of them, with the owner's permissions. */
    private fun team(accountKey: String): LinkedHashMap<String, Collaborator> = teams.getOrPut(key(accountKey)) {
        val user = server.accounts.getValue(key(accountKey)).user
        val owner = with(user.permissions) {
            Collaborator(
                user.uaid, displayId(user.uaid), user.email, user.firstName ?: "", user.lastName ?: "",
                allowAdmin = 1, allowTrading = 1, allowDeposits = 1, allowWithdrawals = 1,
                allowApprover = allowApprover, allowAlterSafe = allowAlterSafe, isOwnerUser = 1,
            )
        }
        linkedMapOf(owner.uaid to owner)
    }

    private fun displayId(uaid: String) = uaid.replace("-", "").take(8).uppercase()

    /** Only an admin of the account may change its teammates. */
    private fun isAdmin(session: ApiServer.Session) =
        team(session.email).values.any { key(it.email) == person(session) && it.allowAdmin == 1 }

    private fun invite(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, InviteTeammatesRequest::class.java)
        if (!isAdmin(session)) return server.error(403, "Only an admin can invite teammates")
        val email = body.email.trim()
        if (!EMAIL.matches(email)) return server.error(400, "Invalid email address")
        if (!(body.allowAdmin || body.allowAlterSafe || body.allowApprover || body.allowDeposits || body.allowTrading || body.allowWithdrawals)) {
            return server.error(400, "Choose at least one permission")
        }
        val team = team(session.email)
        if (team.values.any { key(it.email) == key(email) }) return server.error(409, "$email is already a teammate")
        val invitee = server.accounts[key(email)]?.user
        val uaid = invitee?.uaid ?: UUID.randomUUID().toString()
        team[uaid] = Collaborator(
            uaid, displayId(uaid), email, invitee?.firstName ?: "", invitee?.lastName ?: "",
            allowAdmin = flag(body.allowAdmin), allowTrading = flag(body.allowTrading), allowDeposits = flag(body.allowDeposits),
            allowWithdrawals = flag(body.allowWithdrawals), allowApprover = flag(body.allowApprover),
            allowAlterSafe = flag(body.allowAlterSafe), isOwnerUser = 0,
        )
        return server.ok(emptyMap<String, Any>())
    }

    /** Sets the permissions the request names; those it leaves out stay. */
    private fun update(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, ManageTeammatesRequest::class.java)
        if (!isAdmin(session)) return server.error(403, "Only an admin can change permissions")
        val team = team(session.email)
        val mate = team[request.requestUrl!!.pathSegments.last()] ?: return server.error(404, "No such teammate")
        team[mate.uaid] = mate.copy(
            allowAdmin = body.allowAdmin?.let(::flag) ?: mate.allowAdmin,
            allowAlterSafe = body.allowAlterSafe?.let(::flag) ?: mate.allowAlterSafe,
            allowApprover = body.allowApprover?.let(::flag) ?: mate.allowApprover,
            allowDeposits = body.allowDeposits?.let(::flag) ?: mate.allowDeposits,
            allowTrading = body.allowTrading?.let(::flag) ?: mate.allowTrading,
            allowWithdrawals = body.allowWithdrawals?.let(::flag) ?: mate.allowWithdrawals,
        )
        return server.ok(emptyMap<String, Any>())
    }

    /**
     * Removes a teammate. Removing an approver that an approval rule still needs is refused unless
     * the request overrides the approver count; then those rules ask for the approvers left.
     */
    private fun delete(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val body = server.read(request, ManageTeammatesRequest::class.java)
        if (!isAdmin(session)) return server.error(403, "Only an admin can remove teammates")
        val team = team(session.email)
        val mate = team[request.requestUrl!!.pathSegments.last()] ?: return server.error(404, "No such teammate")
        if (mate.isOwnerUser == 1) return server.error(400, "The account owner cannot be removed")
        val approversLeft = team.values.count { it.allowApprover == 1 && it.uaid != mate.uaid }
        val accountRules = rules[key(session.email)].orEmpty()
        if (mate.allowApprover == 1 && accountRules.any { it.requiredApprovals > approversLeft }) {
            if (body.overrideApproverCount != true) return server.error(400, "Approval rules need more approvers than would be left")
            rules[key(session.email)] = accountRules.map { it.copy(requiredApprovals = minOf(it.requiredApprovals, approversLeft)) }.toMutableList()
        }
        team.remove(mate.uaid)
        return server.ok(emptyMap<String, Any>())
    }

    private fun rulesOf(accountKey: String): List<ApprovalRule> {
        val approvers = team(accountKey).values.count { it.allowApprover == 1 }
        return rules[key(accountKey)].orEmpty().map { it.copy(availableApproverCount = approvers) }
    }

    private fun flag(on: Boolean) = if (on) 1 else 0

    // Transactions

    /** The account's transactions, newest first, of the given types and time range, one page of them. */
    private fun transactionHistory(request: RecordedRequest, session: ApiServer.Session): MockResponse {
        val url = request.requestUrl!!
        val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 250
        if (offset < 0 || limit !in 1..MAX_PAGE) return server.error(400, "Offset must be 0 or more and limit 1 to $MAX_PAGE")
        val from = url.queryParameter("from")?.toLongOrNull()
        val to = url.queryParameter("to")?.toLongOrNull()
        val types = url.queryParameter("types")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet()
        val page = transactions[key(session.email)].orEmpty()
            .filter { types == null || server.mapper.convertValue(it.action, String::class.java) in types }
            .filter { (from == null || it.day.millis >= from) && (to == null || it.day.millis <= to) }
            .sortedWith(compareByDescending<Transaction> { it.day.millis }.thenByDescending { it.id })
            .drop(offset)
            .take(limit)
        return server.ok(page)
    }

    private companion object {
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        const val MAX_PAGE = 1000
    }
}
