/*
 * Declares the account operations that screens call. Most network calls return
 * Single<Either<ErrorResponse, T>>, so a failure described by ErrorResponse can be handled as a
 * value. Observables carry what changes over time: the user, balances, portfolio, notification
 * setting and session expiry. The one default method builds only on getUserStream.
 */
package unnamed

import com.evrofen.android.app.model.PortfolioBalance
import com.evrofen.android.app.model.TwoFactorQr
import com.evrofen.android.client.request.Verification
import com.evrofen.android.client.response.Balance
import com.evrofen.android.client.response.User
import com.evrofen.android.client.response.UserSendConfirmationResponse
import com.evrofen.android.client.response.UserSignInResponse
import com.evrofen.android.client.response.WireInstructionResponse
import com.evrofen.android.networking.retrofit.ErrorResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * The signed-in user: the session and its tokens, the user record, balances, two-factor setup,
 * notification settings and the account calls made for the user.
 */
interface UserManager : AppManager {
    /**
     * The stream form of getNotificationSetting, for screens that follow changes.
     */
    fun getNotificationSettingStream(): Observable<NotificationSetting>

    fun getNotificationSetting(): NotificationSetting

    fun saveNotificationSetting(notificationPermission: NotificationSetting): Completable

    /**
     * type selects the channel whose value names it to the API. The token and code are passed
     * through as given.
     */
    fun confirm(type: VerificationChannel, token: String, code: String): Single<Either<ErrorResponse, Any>>

    fun sendVerification(type: VerificationChannel): Single<Either<ErrorResponse, UserSendConfirmationResponse>>

    /**
     * Emits when a 401 has ended the stored session.
     */
    fun sessionExpiredStream(): Observable<Boolean>

    fun clearSession(): Single<Boolean>

    /**
     * twoFaCode may be null.
     */
    fun signIn(email: String, password: String, twoFaCode: String?): Single<Either<ErrorResponse, UserSignInResponse>>

    /**
     * Signs in with a refresh token instead of credentials and yields the same response type as
     * signIn.
     */
    fun signInByRefreshToken(refreshToken: String): Single<Either<ErrorResponse, UserSignInResponse>>

    fun register(user: Verification): Single<Either<ErrorResponse, UserSignInResponse>>

    fun logout(): Single<Either<ErrorResponse, Any>>

    fun current(): Single<Either<ErrorResponse, UserSignInResponse>>

    /**
     * Used by isDepositWithdrawDisabled, which takes only its first emitted user.
     */
    fun getUserStream(): Observable<User>

    /**
     * True when the current user may make no deposit or withdrawal at all, fiat or crypto.
     */
    fun isDepositWithdrawDisabled(): Single<Boolean> = getUserStream().firstOrError().map { user ->
        user.fiatDepositsAllowed == 0 && user.fiatWithdrawalsAllowed == 0 &&
            user.cryptoDepositsAllowed == 0 && user.cryptoWithdrawalsAllowed == 0
    }

    fun changePassword(password: String, newPassword: String, totpCode: String?): Single<Either<ErrorResponse, Any>>

    fun sendResetPassword(email: String): Completable

    fun resetPassword(token: String, password: String): Single<Either<ErrorResponse, Any>>

    fun generate2Fa(password: String): Single<Either<ErrorResponse, TwoFactorQr>>

    fun enable2Fa(totp: String): Single<Either<ErrorResponse, Any>>

    fun disable2Fa(totp: String): Single<Either<ErrorResponse, Any>>

    fun registerMobileDevice(token: String): Completable

    /**
     * Returns a one-off list of balances, while balanceFeed and balancePairFeed keep emitting.
     */
    fun balances(): Single<Either<ErrorResponse, List<Balance>>>

    fun balanceFeed(symbol: String): Observable<Balance>

    /**
     * Emits the balances of both symbols together as one Pair.
     */
    fun balancePairFeed(base: String, quote: String): Observable<Pair<Balance, Balance>>

    fun hasUsdBalance(): Observable<Boolean>

    fun portfolioBalance(): Single<Either<ErrorResponse, PortfolioBalance>>

    fun portfolioBalanceFeed(): Observable<PortfolioBalance>

    fun withdrawalsAllowed(): Single<Boolean>

    /**
     * The amount is a BigDecimal, so the value is passed without binary rounding. twoFaCode may be
     * null.
     */
    fun withdraw(amount: BigDecimal, currency: String, address: String, twoFaCode: String?): Single<Either<ErrorResponse, Any>>

    fun wireInstructions(): Single<Either<ErrorResponse, WireInstructionResponse>>

    fun sendSupportEmail(): Single<Boolean>

    fun closeAccount(): Single<Either<ErrorResponse, Any>>
}
