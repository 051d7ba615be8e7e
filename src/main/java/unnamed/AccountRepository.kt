/*
 * Wraps the user, two-factor, mobile, email and asset clients: each request runs on the io
 * scheduler, and on success a small handler or mapper object updates stored preferences and
 * in-memory state. Two BehaviorSubjects hold the shared state. userSubject carries the user that
 * storeSignInResponse records. balanceSubject carries a currency-keyed balance map that start()
 * fills from fetches and market updates. balanceFeed and balancePairFeed emit only after that map
 * exists, so start() must run first.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application

import com.google.android.recaptcha.RecaptchaClient
import com.evrofen.android.app.model.PortfolioBalance
import com.evrofen.android.client.AssetClient
import com.evrofen.android.client.MobileClient
import com.evrofen.android.client.TwoFaClient
import com.evrofen.android.client.UserClient
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.client.request.LogoutTokenRequest
import com.evrofen.android.client.request.MobileDeviceRegisterRequest
import com.evrofen.android.client.request.SessionTokenRequest
import com.evrofen.android.client.request.TwoFactorAuthenticationGenerateRequest
import com.evrofen.android.client.request.TwoFactorAuthenticationRequest
import com.evrofen.android.client.request.UserChangePasswordRequest
import com.evrofen.android.client.request.UserConfirmRequest
import com.evrofen.android.client.request.UserResetPasswordRequest
import com.evrofen.android.client.request.UserSendResetPasswordRequest
import com.evrofen.android.client.request.UserSignInRequest
import com.evrofen.android.client.request.UserVerifyRequest
import com.evrofen.android.client.request.UserWithdrawRequest
import com.evrofen.android.client.request.Verification
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.User
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.runBlocking

@Suppress("TooManyFunctions")
class AccountRepository(
    internal val application: Application,
    internal val userClient: UserClient,
    private val mobileClient: MobileClient,
    private val twoFaClient: TwoFaClient,
    private val emailClient: EmailApi,
    private val assetClient: AssetClient,
    private val deviceManager: DeviceManager,
    private val marketManager: ExchangeApi,
    internal val userPreferencesManager: UserPreferences,
    internal val settingPreferencesManager: AuthPreferences,
    private val customerIOManager: CustomerIOManager,
    private val intercomManager: IntercomManager,
    private val eventBus: EventBus,
    private val httpInterceptor: HttpInterceptor,
    internal val environment: Environment,
    private val clock: () -> Long,
) : UserManager {
    /**
     * Created without a value. BalanceMapMerger later mutates the same map instance in place and
     * re-emits it.
     */
    private val balanceSubject: BehaviorSubject<MutableMap<String, Balance>> = BehaviorSubject.create()
    /**
     * Fed by storeSignInResponse, for example after sessionExpiredStream re-fetches the user
     * successfully.
     */
    private val userSubject: BehaviorSubject<User> = BehaviorSubject.create()

    /**
     * All three fields are seeded from the one stored notificationEnabled flag, so they start out
     * equal.
     */
    internal val notificationSetting = BehaviorSubject.createDefault(
        NotificationSetting(
            userPreferencesManager.notificationEnabled,
            userPreferencesManager.notificationEnabled,
            userPreferencesManager.notificationEnabled,
        ),
    )

    /**
     * Stays null until RecaptchaInitializer succeeds, and stays null after a failed init. It is
     * written from an io thread.
     */
    internal val recaptchaClient = AtomicReference<RecaptchaClient?>(null)

    override fun getNotificationSettingStream(): Observable<NotificationSetting> =
        this.notificationSetting.hide()

    override fun confirm(
        type: VerificationChannel,
        token: String,
        code: String,
    ) = userClient.confirm(token, UserConfirmRequest(type.value, code))
        .subscribeOn(RxSchedulers.io)
        .doOnSuccess(ConfirmResponseHandler(this))

    /**
     * A 401 counts only while an access token is stored and session expiry is not disabled. The
     * user is then re-fetched, and each failed re-fetch emits the result of clearSession().
     */
    override fun sessionExpiredStream(): Observable<Boolean> = httpInterceptor.responses()
        .subscribeOn(RxSchedulers.io)
        .filter {
            it.code == 401 &&
                userPreferencesManager.accessToken != null &&
                !settingPreferencesManager.isSessionExpiryDisabled()
        }
        .flatMapSingle { userClient.me().subscribeOn(RxSchedulers.io) }
        .filter { response ->
            val success = response.rightOrNull
            // A successful call refreshes the user stream and stored tokens and keeps the session;
            // only a failed one clears it.
            if (success != null) {
                storeSignInResponse(success)
            }
            success == null
        }
        .flatMap { clearSession().toObservable() }

    /**
     * newPassword fills both the second and the third request arguments.
     */
    override fun changePassword(
        password: String,
        newPassword: String,
        totpCode: String?,
    ) = userClient.changePassword(
        UserChangePasswordRequest(password, newPassword, newPassword, totpCode),
    )
        .subscribeOn(RxSchedulers.io)

    /**
     * The mapper decides the emitted value. The result handler runs only after the subscriber has
     * received it.
     */
    override fun enable2Fa(totp: String) = twoFaClient.enable(TwoFactorAuthenticationRequest(totp))
        .subscribeOn(RxSchedulers.io)
        .flatMap(EnableTwoFaResponseMapper(this))
        .doAfterSuccess(EnableTwoFaResultHandler(this))

    /**
     * zip pairs the n-th user with the n-th usd balance, and FalseCombiner maps every pair to
     * false.
     */
    override fun hasUsdBalance(): Observable<Boolean> = Observable.zip(
        getUserStream(),
        balanceFeed("usd"),
        FalseCombiner(),
    )

    override fun sendResetPassword(email: String): Completable = userClient.sendResetPassword(
        UserSendResetPasswordRequest(email),
    )
        .subscribeOn(RxSchedulers.io)

    override fun portfolioBalance() = balances()
        .map(PortfolioBalanceMapper)

    /**
     * onErrorComplete turns any failure into completion, so callers cannot tell whether
     * registration succeeded.
     */
    override fun registerMobileDevice(token: String): Completable = mobileClient.register(
        MobileDeviceRegisterRequest(
            "A",
            deviceManager.id,
            token,
        ),
    )
        .onErrorComplete()
        .subscribeOn(RxSchedulers.io)

    override fun resetPassword(token: String, password: String) =
        userClient.resetPassword(UserResetPasswordRequest(token, password))
            .subscribeOn(RxSchedulers.io)

    @SuppressLint("CheckResult")
    override fun clearSession() = Single.fromCallable(ClearSessionCallable(this))
        .subscribeOn(RxSchedulers.io)

    override fun sendVerification(type: VerificationChannel) =
        userClient.sendConfirmation(UserVerifyRequest(type.value))
            .subscribeOn(RxSchedulers.io)

    /**
     * The !! holds because the subject was given a default value. It returns null only once the
     * subject has terminated.
     */
    override fun getNotificationSetting(): NotificationSetting = notificationSetting.value!!

    override fun balances() = userClient.balances()
        .subscribeOn(RxSchedulers.io)

    /**
     * withdrawalsAllowed and start() reuse this method, so they also trigger UserSignInHandler.
     */
    override fun current() = userClient.me()
        .subscribeOn(RxSchedulers.io)
        .doOnSuccess(UserSignInHandler(this))

    override fun getUserStream(): Observable<User> = userSubject.hide()

    override fun generate2Fa(password: String) = twoFaClient
        .generate(TwoFactorAuthenticationGenerateRequest(password))
        .subscribeOn(RxSchedulers.io)
        .doOnSuccess(GenerateTwoFaResponseHandler(this))
        .map(TwoFactorQrMapper(this))

    override fun withdrawalsAllowed(): Single<Boolean> = current()
        .map(WithdrawalsAllowedMapper)

    override fun withdraw(
        amount: BigDecimal,
        currency: String,
        address: String,
        twoFaCode: String?,
    ) = userClient.withdraw(
        UserWithdrawRequest(
            amount,
            currency,
            address,
            twoFaCode,
        ),
    )
        .subscribeOn(RxSchedulers.io)

    /**
     * The symbol is lowercased, so "BTC" and "btc" request the same balance. Every map pushed into
     * balanceSubject starts a new balances() request. BalanceFinder reduces that request's result
     * to at most one Balance, and flatMapMaybe lets overlapping requests all emit.
     */
    override fun balanceFeed(symbol: String): Observable<Balance> {
        val lowercaseSymbol = symbol.lowercase()
        return balanceSubject
            .map(BalanceLookup(lowercaseSymbol))
            .flatMapMaybe { fetchBalance(lowercaseSymbol) }
            .subscribeOn(RxSchedulers.io)
    }

    private fun fetchBalance(symbol: String): Maybe<Balance> = userClient.balances()
        .subscribeOn(RxSchedulers.io)
        .flatMapMaybe(BalanceFinder(symbol))

    /**
     * Nothing runs until subscription, because Completable.create defers to
     * NotificationSettingUpdater.
     */
    override fun saveNotificationSetting(notificationPermission: NotificationSetting): Completable =
        Completable.create(NotificationSettingUpdater(this, notificationPermission))

    override fun disable2Fa(totp: String) =
        twoFaClient.disable(TwoFactorAuthenticationRequest(totp))
            .subscribeOn(RxSchedulers.io)
            .flatMap(DisableTwoFaResponseMapper(this))
            .doAfterSuccess(DisableTwoFaResultHandler(this))

    /**
     * retry() resubscribes to the tickers after any error. startWith gives subscribers an empty
     * PortfolioBalance until both a ticker set and a balance map exist.
     */
    override fun portfolioBalanceFeed(): Observable<PortfolioBalance> = Observable.combineLatest(
        marketManager.cryptoCurrencyTickers.retry(),
        balanceSubject,
        PortfolioCombiner(),
    )
        .startWith(PortfolioBalance())

    override fun signIn(email: String, password: String, twoFaCode: String?) =
        userClient.signIn(UserSignInRequest(email, password, twoFaCode))
            .subscribeOn(RxSchedulers.io)
            .doOnSuccess(SignInResponseHandler(this))

    /**
     * Emits once both symbols have a balance, then again whenever either one changes.
     */
    override fun balancePairFeed(
        base: String,
        quote: String,
    ): Observable<Pair<Balance, Balance>> = Observable.combineLatest(
        balanceFeed(base),
        balanceFeed(quote),
        PairBalanceCombiner(),
    )

    /**
     * Every chain here is bound to ScopeProvider.UNBOUND and stop() is empty, so the subscriptions
     * outlive any screen. Each extra call to start() adds another set of them.
     */
    override fun start() {
        // Perform setup needed for recaptcha
        Single.fromCallable {
            // runBlocking bridges the suspend initializer into the Rx callable. It blocks an io
            // thread rather than the caller.
            runBlocking { RecaptchaInitializer(this@AccountRepository)() }
        }
            .subscribeOn(RxSchedulers.io)
            .subscribe()
        // startWith(Event.Started) forces an immediate fetch, and each later Started event fetches
        // again. A failed fetch leaves the previous map in place.
        eventBus.events()
            .startWith(Event.Started)
            .filter(IsAppStartedEvent)
            .flatMapSingle { userClient.balances().subscribeOn(RxSchedulers.io) }
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe({ either ->
                val success = either.rightOrNull
                if (success != null) {
                    balanceSubject.onNext(
                        success.associateBy { it.currency }
                            .toMutableMap(),
                    )
                }
            }, ErrorLogger)
        // On start, resume and stop, the stored user is identified again, with empty strings in
        // place of any missing name or phone.
        eventBus.events()
            .filter(IsAppLifecycleEvent)
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe {
                userPreferencesManager.user?.let { u ->
                    customerIOManager.identify(
                        u.email,
                        mapOf(
                            "first_name" to (u.firstName ?: ""),
                            "last_name" to (u.lastName ?: ""),
                            "phone_number" to (u.phoneNumbers.firstOrNull()?.number ?: ""),
                            "user_id" to u.id,
                        ),
                    )
                }
                // When the settings email and the user email are both present and differ, the
                // settings are wiped. If either is null, nothing is cleared.
                val storedEmail = settingPreferencesManager.email
                val email = userPreferencesManager.user?.email
                if (storedEmail != null && email != null && storedEmail != email) {
                    settingPreferencesManager.clear()
                }
            }
        // withLatestFrom drops market lists that arrive before balanceSubject has its first map.
        marketManager.balances
            .subscribeOn(RxSchedulers.io)
            .withLatestFrom(
                balanceSubject,
                BalanceMapMerger,
            )
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe { balances -> balanceSubject.onNext(balances) }
        // The fetched user is not used here; only UserSignInHandler's effects apply.
        current()
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe()
        // Errors accepted by IntercomErrorFilter end that update quietly; any other error reaches
        // this subscription.
        userSubject.flatMap { user ->
            intercomManager.updateUser(user)
                .onErrorComplete(IntercomErrorFilter())
                .toObservable<Unit>()
        }
            .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
            .subscribe()
    }

    override fun stop() {}

    override fun signInByRefreshToken(refreshToken: String) = userClient
        .sessionToken(SessionTokenRequest(refreshToken))
        .flatMap(SessionTokenResponseMapper(this))
        .subscribeOn(RxSchedulers.io)

    /**
     * The mapped logo value feeds RegisterRequestMapper. In RxJava 2, an empty Maybe makes
     * flatMapSingle fail with NoSuchElementException, and then no register request is sent.
     */
    override fun register(user: Verification) = assetClient.logo()
        .flatMapMaybe(LogoResponseMapper(this))
        .subscribeOn(RxSchedulers.io)
        .flatMapSingle(RegisterRequestMapper(this, user))
        .doOnSuccess(RegisterResponseHandler(this))

    override fun wireInstructions() = userClient.wireInstructions()
        .subscribeOn(RxSchedulers.io)

    override fun closeAccount() = userClient.close()
        .subscribeOn(RxSchedulers.io)

    /**
     * Fails immediately, without a network call, when no access token is stored.
     */
    override fun logout(): Single<Either<ErrorResponse, Any>> {
        val accessToken = userPreferencesManager.accessToken
            ?: return Single.error(Exception("No access token"))
        return userClient.logoutToken(LogoutTokenRequest(accessToken))
            .subscribeOn(RxSchedulers.io)
    }

    /**
     * Every missing field is replaced by placeholder text, so a null user gives all placeholders.
     * Any send error becomes false.
     */
    override fun sendSupportEmail(): Single<Boolean> = userPreferencesManager.user.let { user ->
        val to = environment.supportEmail
        val firstName = user?.firstName ?: "no-first-name"
        val lastName = user?.lastName ?: "no-last-name"
        val phoneNumber = user?.phoneNumbers?.firstOrNull()?.number ?: "no-phone-number"
        val email = user?.email ?: "no-email"
        val userDetails = Customer(firstName, lastName, email, phoneNumber)
        val messageData = MessageData(userDetails)
        val recipients = Identifiers(user?.email ?: "no-email")
        val request = EmailSendRequest(
            to,
            messageData = messageData,
            identifiers = recipients,
        )
        emailClient.send(request)
            .subscribeOn(RxSchedulers.io)
            .map(EmailResultMapper)
            .onErrorReturn { false }
    }

    internal companion object {
        /**
         * Stores the tokens and the user of a sign-in response.
         */
        internal fun AccountRepository.storeSignInResponse(response: UserSignInResponse) {
            // A missing refresh token leaves the previously saved one untouched.
            response.refreshToken?.token?.let {
                settingPreferencesManager.refreshToken = it
            }
            val user = response.apiKey.user

            userPreferencesManager.user = user
            userPreferencesManager.accessToken = response.apiKey.accessToken
            // Only the value 1 means enabled; 0 or 2 both give false.
            userPreferencesManager.twoFaEnabled = response.apiKey.user.twofaEnabled == 1
            // The user is pushed last, so observers see it only after the tokens are stored.
            userSubject.onNext(response.apiKey.user)
        }
    }
}
