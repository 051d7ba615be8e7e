// Stand-in of the app's API server: the HTTP endpoints that the app's start calls and the
// websocket feed, answered from state kept in memory (users, tokens, balances, markets, ...).
// Tests start it in-process on a free localhost port; `main` runs it on localhost:8080.
package com.evrofen.stub.server

import com.evrofen.android.client.model.FeedChannel
import com.evrofen.android.client.model.Platform
import com.evrofen.android.client.request.FeedAuthenticateRequest
import com.evrofen.android.client.request.FeedSubscribeRequest
import com.evrofen.android.client.request.LogoutTokenRequest
import com.evrofen.android.client.request.SessionTokenRequest
import com.evrofen.android.client.request.UserSignInRequest
import com.evrofen.android.client.response.ApiKey
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.CryptoCurrency
import com.evrofen.android.client.response.CurrencyPair
import com.evrofen.android.client.response.CurrencyPairResponse
import com.evrofen.android.client.response.FeedAuthenticateResponse
import com.evrofen.android.client.response.FeedSubscribeResponse
import com.evrofen.android.client.response.IndividualIdentityResponse
import com.evrofen.android.client.response.MobileConfigResponse
import com.evrofen.android.client.response.Order
import com.evrofen.android.client.response.OrderBook
import com.evrofen.android.client.response.PostTradeSettlePosition
import com.evrofen.android.client.response.PostTradeSettlePositionResponse
import com.evrofen.android.client.response.PostTradeSettleResponse
import com.evrofen.android.client.response.PublicIndividualIdentity
import com.evrofen.android.client.response.SessionTokenResponse
import com.evrofen.android.client.response.Ticker
import com.evrofen.android.client.response.TickersResponse
import com.evrofen.android.client.response.Token
import com.evrofen.android.client.response.Transaction
import com.evrofen.android.client.response.TokenResponse
import com.evrofen.android.client.response.User
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.fasterxml.jackson.core.JsonProcessingException
import java.math.BigDecimal
import java.net.InetAddress
import java.security.SecureRandom
import java.util.EnumMap
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import unnamed.JsonModule

/**
 * The server. Users are keyed by email. Every setter that changes what a feed carries pushes the
 * new state to the sockets subscribed to it.
 */
class ApiServer(internal val clock: () -> Long = System::currentTimeMillis) : AutoCloseable {

    internal class Account(var user: User, var password: String, var totpSecret: String?) {
        val balances = LinkedHashMap<String, Balance>()
        var openOrders: List<Order> = emptyList()
        val transactions = ArrayList<Transaction>()
        var postTradeSettlement = PostTradeSettleResponse()
        val positions = ArrayList<PostTradeSettlePosition>()
        var identity = IndividualIdentityResponse(
            identity = PublicIndividualIdentity(
                id = user.id,
                email = user.email,
                firstName = user.firstName ?: "",
                lastName = user.lastName ?: "",
                complianceLevel = 0,
            ),
        )
    }

    internal class Session(val loginId: String, val email: String, var access: Token, var refresh: Token)

    internal val mapper = JsonModule.provideObjectMapper()
    private val random = SecureRandom()
    private val web = MockWebServer()

    internal val accounts = LinkedHashMap<String, Account>()
    internal val sessions = ArrayList<Session>()
    private val minVersions = EnumMap<Platform, String>(Platform::class.java)
    private val currencies = LinkedHashMap<String, CryptoCurrency>()
    internal val pairs = CurrencyPairResponse()
    internal val tickers = LinkedHashMap<String, Ticker>()
    private val orderBooks = HashMap<String, OrderBook>()
    private val sockets = ArrayList<FeedSocket>()
    private val calls = ArrayList<String>()

    private val publicRoutes: MutableMap<String, PublicRoute> = mutableMapOf(
        "GET /ws" to { _ -> MockResponse().withWebSocketUpgrade(FeedSocket(this)) },
        "GET /v1/mobile/config" to { _ -> ok(MobileConfigResponse(minVersions.toMap())) },
        "GET /v1/currencies" to { _ -> ok(currencies.values.toList()) },
        "GET /v1/markets/tickers" to { _ -> ok(TickersResponse(tickers.values.toList())) },
        "GET /v1/markets/ticker/{symbol}" to ::tickersOf,
        "GET /v1/markets/currency-pairs" to { _ -> ok(pairs) },
        "POST /v1/user/sign-in" to ::signIn,
        "POST /v1/user/session-token" to ::refreshSession,
    )

    private val privateRoutes: MutableMap<String, PrivateRoute> = mutableMapOf(
        "GET /v1/user" to { _, session -> ok(UserSignInResponse(apiKey(session))) },
        "POST /v1/user/logout" to ::logout,
        "GET /v1/user/balances" to { _, session -> ok(account(session).balances.values.toList()) },
        "GET /v1/user/post-trade-settlement" to { _, session -> ok(account(session).postTradeSettlement) },
        "GET /v1/user/position-settlement" to ::positions,
        "GET /v1/identities/individual" to { _, session -> ok(account(session).identity) },
    )

    /** The endpoints of each group of screens, each in its own file. */
    val signIn = SignInRoutes(this)
    val main = MainRoutes(this)
    val trade = TradeRoutes(this)
    val money = MoneyRoutes(this)
    val settings = SettingsRoutes(this)

    init {
        signIn.register(publicRoutes, privateRoutes)
        main.register(publicRoutes, privateRoutes)
        trade.register(publicRoutes, privateRoutes)
        money.register(publicRoutes, privateRoutes)
        settings.register(publicRoutes, privateRoutes)
    }

    /** The base URL, e.g. `http://localhost:41234`: the value for the `app.server` property. */
    val url: String get() = "http://localhost:${web.port}"

    /** Starts serving on localhost at [port]; 0 takes a free port. */
    fun start(port: Int = 0): ApiServer {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        web.start(InetAddress.getByName("localhost"), port)
        return this
    }

    override fun close() = web.shutdown()

    /** A few markets: USD, BTC and the BTC/USD pair with its ticker, any app version allowed. */
    fun withDemoMarkets(): ApiServer {
        setMinVersion(Platform.ANDROID, "0.0.0")
        setCurrency(CryptoCurrency(id = 1, symbol = "usd", name = "US Dollar", isFiat = 1, precision = 2, asciiSign = "$"))
        setCurrency(CryptoCurrency(id = 2, symbol = "btc", name = "Bitcoin", canDeposit = 1, canWithdraw = 1, precision = 8))
        setCurrencyPair(CurrencyPair("BTC/USD", "btcusd", "btc", "usd"))
        setTicker(Ticker(pair = "btcusd", last = BigDecimal("20000"), open = BigDecimal("19500"), vwap = BigDecimal("19800"), volume = BigDecimal("12.5")))
        return this
    }

    // The Kotlin API for tests: state.

    /** Adds a user; with a [totpSecret] (base32) the user has two-factor authentication on. */
    @Synchronized
    fun addUser(
        email: String,
        password: String,
        totpSecret: String? = null,
        firstName: String? = null,
        lastName: String? = null,
    ): User {
        val user = User(
            id = UUID.randomUUID().toString(),
            uaid = UUID.randomUUID().toString(),
            isPrimaryAccount = true,
            username = email,
            email = email,
            firstName = firstName,
            lastName = lastName,
            twofaEnabled = if (totpSecret != null) 1 else 0,
            allowAdmin = 1,
        )
        accounts[email.lowercase()] = Account(user, password, totpSecret)
        return user
    }

    @Synchronized
    fun setMinVersion(platform: Platform, version: String) {
        minVersions[platform] = version
    }

    @Synchronized
    fun setCurrency(currency: CryptoCurrency) {
        currencies[currency.symbol] = currency
    }

    @Synchronized
    fun setCurrencyPair(pair: CurrencyPair) {
        pairs[pair.symbol] = pair
    }

    @Synchronized
    fun setTicker(ticker: Ticker) {
        tickers[ticker.pair] = ticker
        push(FeedChannel.TICKER, ticker.pair, null, ticker)
        trade.settle()
    }

    @Synchronized
    fun setOrderBook(pair: String, book: OrderBook) {
        orderBooks[pair] = book
        push(FeedChannel.ORDER_BOOK, pair, null, book)
    }

    @Synchronized
    fun setBalance(email: String, balance: Balance) {
        val account = accounts.getValue(email.lowercase())
        account.balances[balance.currency] = balance
        push(FeedChannel.BALANCE, null, account.user.email, account.balances.values.toList())
    }

    @Synchronized
    fun setOpenOrders(email: String, orders: List<Order>) {
        val account = accounts.getValue(email.lowercase())
        account.openOrders = orders
        push(FeedChannel.OPEN_ORDER, null, account.user.email, orders)
    }

    @Synchronized
    fun setPostTradeSettlement(email: String, settlement: PostTradeSettleResponse) {
        accounts.getValue(email.lowercase()).postTradeSettlement = settlement
    }

    @Synchronized
    fun addPosition(email: String, position: PostTradeSettlePosition) {
        accounts.getValue(email.lowercase()).positions += position
    }

    @Synchronized
    fun setIdentity(email: String, identity: IndividualIdentityResponse) {
        accounts.getValue(email.lowercase()).identity = identity
    }

    // The Kotlin API for tests: what the server recorded.

    /** Every request so far as `METHOD /path`, in order. */
    @Synchronized
    fun calls(): List<String> = calls.toList()

    @Synchronized
    fun balances(email: String): List<Balance> = accounts.getValue(email.lowercase()).balances.values.toList()

    /** The number of sessions (sign-ins) the user has; a logout ends only a session's access token. */
    @Synchronized
    fun sessionCount(email: String): Int = sessions.count { it.email == accounts.getValue(email.lowercase()).user.email }

    /** The feeds each open websocket is subscribed to. */
    @Synchronized
    fun subscribedFeeds(): List<Set<String>> = sockets.map { it.feeds.toSet() }

    // HTTP

    @Synchronized
    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        calls += "${request.method} $path"
        val call = "${request.method} $path"
        val route = (publicRoutes.keys + privateRoutes.keys).let { keys -> if (call in keys) call else keys.firstOrNull { routeMatches(it, call) } ?: call }
        return try {
            publicRoutes[route]?.invoke(request)
                ?: privateRoutes[route]?.let { handler ->
                    session(request.getHeader("Authorization")?.removePrefix("Bearer ")?.trim())
                        ?.let { handler(request, it) }
                        ?: error(401, "Not signed in")
                }
                ?: error(404, "No such endpoint: $route")
        } catch (e: JsonProcessingException) {
            error(400, "Malformed request body")
        }
    }

    /** A route key's `{name}` segment matches any one segment of the call. */
    private fun routeMatches(route: String, call: String): Boolean {
        val want = route.split('/')
        val got = call.split('/')
        return want.size == got.size && want.indices.all { want[it] == got[it] || want[it].startsWith("{") }
    }

    private fun tickersOf(request: RecordedRequest): MockResponse {
        val symbol = request.requestUrl!!.pathSegments.last()
        return ok(tickers.values.filter { it.pair == symbol || pairs[it.pair]?.base == symbol })
    }

    private fun signIn(request: RecordedRequest): MockResponse {
        val body = read(request, UserSignInRequest::class.java)
        val account = accounts[body.username.lowercase()]
        if (account == null || account.password != body.password) return error(401, "Wrong email or password")
        val secret = account.totpSecret
        if (secret != null) {
            val totp = body.totp
            if (totp.isNullOrBlank()) return ok(ErrorResponse("Two-factor code required", "106")).setResponseCode(401)
            if (!Totp.verify(secret, totp, clock())) return error(401, "Wrong two-factor code")
        }
        val session = Session(UUID.randomUUID().toString(), account.user.email, accessToken(), refreshToken())
        sessions += session
        return ok(UserSignInResponse(apiKey(session), session.refresh))
    }

    private fun refreshSession(request: RecordedRequest): MockResponse {
        val token = read(request, SessionTokenRequest::class.java).refreshToken
        val session = sessions.firstOrNull { it.refresh.token == token && it.refresh.expire > clock() }
            ?: return error(401, "Invalid refresh token")
        session.access = accessToken()
        session.refresh = refreshToken()
        return ok(SessionTokenResponse(TokenResponse(session.access, session.refresh)))
    }

    private fun logout(request: RecordedRequest, session: Session): MockResponse {
        // Logout ends only the access token it is given: the refresh token outlives it.
        val token = read(request, LogoutTokenRequest::class.java).token
        val ended = sessions.firstOrNull { it.email == session.email && it.access.token == token }
            ?: return error(400, "Unknown token")
        ended.access = Token(token, clock())
        return ok(emptyMap<String, Any>())
    }

    private fun positions(request: RecordedRequest, session: Session): MockResponse {
        val status = request.requestUrl!!.queryParameter("status")
        if (status != "active" && status != "closed") return error(400, "Status must be active or closed")
        return ok(PostTradeSettlePositionResponse(account(session).positions.filter { it.status == status }))
    }

    private fun session(accessToken: String?): Session? =
        sessions.firstOrNull { it.access.token == accessToken && it.access.expire > clock() }

    internal fun account(session: Session) = accounts.getValue(session.email.lowercase())

    internal fun apiKey(session: Session): ApiKey {
        val account = account(session)
        return ApiKey(session.access.token, session.loginId, account.user.copy(balances = account.balances.values.toList()))
    }

    internal fun accessToken() = Token(newToken(), clock() + ACCESS_TTL_MILLIS)

    internal fun refreshToken() = Token(newToken(), clock() + REFRESH_TTL_MILLIS)

    internal fun newToken(): String = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    internal fun <T> read(request: RecordedRequest, type: Class<T>): T = mapper.readValue(request.body.readUtf8(), type)

    internal fun ok(body: Any): MockResponse = MockResponse()
        .setHeader("Content-Type", "application/json")
        .setBody(mapper.writeValueAsString(body))

    internal fun error(code: Int, message: String): MockResponse = ok(ErrorResponse(message)).setResponseCode(code)

    // Websocket

    @Synchronized
    internal fun opened(socket: FeedSocket) {
        sockets += socket
    }

    @Synchronized
    internal fun closed(socket: FeedSocket) {
        sockets -= socket
    }

    /** A client frame: authenticate, subscribe or unsubscribe. Others are passed over. */
    @Synchronized
    internal fun received(socket: FeedSocket, text: String) {
        val frame = try {
            mapper.readTree(text)
        } catch (e: JsonProcessingException) {
            return
        }
        when (frame["type"]?.asText()) {
            "authenticate" -> {
                val session = session(mapper.treeToValue(frame, FeedAuthenticateRequest::class.java).apiKey)
                socket.email = session?.email
                if (session == null) socket.feeds.removeAll { it.startsWith(PRIVATE) }
                val type = if (session != null) "authenticated" else "unauthorized"
                socket.send(mapper.writeValueAsString(FeedAuthenticateResponse(type, socket.nextSequence(), clock())))
            }
            "subscribe" -> mapper.treeToValue(frame, FeedSubscribeRequest::class.java).feeds
                .filter { feed -> FeedChannel.values().any { it.matches(feed) } }
                .filter { !it.startsWith(PRIVATE) || socket.email != null }
                .filter { socket.feeds.add(it) }
                .forEach { feed -> snapshot(feed, socket.email).forEach { sendFrame(socket, feed, it) } }
            "unsubscribe" -> socket.feeds.removeAll(mapper.treeToValue(frame, FeedSubscribeRequest::class.java).feeds.toSet())
        }
    }

    /** What a new subscriber to [feed] is sent first: the feed's current state. */
    private fun snapshot(feed: String, email: String?): List<Any> {
        val pair = feed.substringAfter('.', "")
        val account = email?.let { accounts[it.lowercase()] }
        return when {
            FeedChannel.TICKER.matches(feed) -> tickers.values.filter { pair.isEmpty() || it.pair == pair }
            FeedChannel.ORDER_BOOK.matches(feed) -> listOfNotNull(orderBooks[pair])
            feed == FeedChannel.BALANCE.prefix && account != null -> listOf(account.balances.values.toList())
            feed == FeedChannel.OPEN_ORDER.prefix && account != null -> listOf(account.openOrders)
            else -> emptyList()
        }
    }

    /** Sends [payload] to each socket subscribed to [channel] (or to its [pair]) and, for a user's feed, signed in as [email]. */
    internal fun push(channel: FeedChannel, pair: String?, email: String?, payload: Any) {
        for (socket in sockets) {
            if (email != null && socket.email != email) continue
            val feed = socket.feeds.firstOrNull { it == channel.prefix || (pair != null && it == channel.recipient(pair)) }
            if (feed != null) sendFrame(socket, feed, payload)
        }
    }

    private fun sendFrame(socket: FeedSocket, feed: String, payload: Any) =
        socket.send(mapper.writeValueAsString(FeedSubscribeResponse(socket.nextSequence(), feed, clock(), payload)))

    companion object {
        private const val PRIVATE = "private."
        private const val ACCESS_TTL_MILLIS = 60 * 60 * 1000L
        private const val REFRESH_TTL_MILLIS = 30 * 24 * 60 * 60 * 1000L

        /**
         * Runs the server on localhost:8080 with a few markets, and with the user given as
         * arguments: `email password [totpSecret]`.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer().start(8080).withDemoMarkets()
            if (args.size >= 2) {
                server.addUser(args[0], args[1], args.getOrNull(2))
                server.setBalance(args[0], Balance("usd", BigDecimal("1000"), BigDecimal("1000")))
            }
            println("Stand-in API server at ${server.url}")
            Thread.currentThread().join()
        }
    }
}
