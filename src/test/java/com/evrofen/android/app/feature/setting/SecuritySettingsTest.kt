package com.evrofen.android.app.feature.setting

import com.evrofen.android.Main
import com.evrofen.android.R
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordPresenter
import com.evrofen.android.app.feature.setting.changepassword.ChangePasswordState
import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodePresenter
import com.evrofen.android.app.feature.setting.security.pincode.create.CreatePinCodeState
import com.evrofen.android.app.feature.twofa.TwoFactorPresenter
import com.evrofen.android.client.environment.Environment
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import com.evrofen.stub.server.Totp
import com.uber.autodispose.TestScopeProvider
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.AccountRepository
import unnamed.ActivityNavigator
import unnamed.AppComponent
import unnamed.AppNavigator
import unnamed.AuthPreferences
import unnamed.ChangePasswordRenderer
import unnamed.CreatePinCodeView
import unnamed.TwoFactorAuthenticationState
import unnamed.TwoFactorAuthenticationView
import unnamed.UserPreferences
import unnamed.VerifyPinCodePresenter
import unnamed.VerifyPinCodeState
import unnamed.VerifyPinCodeView

/**
 * The security settings' rules, with the app's DI against the stand-in server: the password
 * change, two-factor on and off, the PIN and the two-factor code entry.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SecuritySettingsTest {
    private val now = System.currentTimeMillis()
    private val server = ApiServer { now }.start()

    private lateinit var component: AppComponent
    private lateinit var user: AccountRepository
    private lateinit var userPreferences: UserPreferences

    @Before
    fun setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
        component = (RuntimeEnvironment.getApplication() as Main).component as AppComponent
        user = component.userRepositoryProvider.get() as AccountRepository
        userPreferences = component.storeProvider.get()
    }

    @After
    fun tearDown() {
        component.dataSourceProvider.get().stop()
        server.close()
        System.clearProperty(Environment.SERVER_PROPERTY)
        RxAndroidPlugins.reset()
    }

    private open class Screen<S> : unnamed.Renderer<S> {
        val scope: TestScopeProvider = TestScopeProvider.create()
        val rendered = CopyOnWriteArrayList<S>()
        override fun render(state: S) {
            rendered += state
        }
        override fun requestScope(): CompletableSource = scope.requestScope()

        fun await(predicate: (S) -> Boolean): S = Observable.interval(20, TimeUnit.MILLISECONDS)
            .map { rendered.lastOrNull { predicate(it) } ?: Unit }
            .filter { it != Unit }
            .timeout(10, TimeUnit.SECONDS)
            .blockingFirst() as S
    }

    @Test
    fun withTwoFactorOnAPasswordChangeTakesTheCodeAndTheNewPasswordThenSignsIn() {
        server.addUser(EMAIL, PASSWORD, SECRET)
        val code = Totp.code(SECRET, now)
        assertTrue(user.signIn(EMAIL, PASSWORD, code).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        val navigated = CopyOnWriteArrayList<String>()
        val navigator = Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { _, method, args ->
            navigated += "${method.name}${args?.toList() ?: ""}"
            null
        } as AppNavigator
        val screen = object : Screen<ChangePasswordState>(), ChangePasswordRenderer {
            override val currentPasswordTextChanges = BehaviorSubject.createDefault(PASSWORD)
            override val newPasswordTextChanges = BehaviorSubject.createDefault(NEW_PASSWORD)
            override val confirmPasswordTextChanges = BehaviorSubject.createDefault("other")
            override val submitClicks = PublishSubject.create<Unit>()
            override val stateSource = PublishSubject.create<String>()
        }
        ChangePasswordPresenter(navigator, user, userPreferences, component.databaseProvider.get(), RuntimeEnvironment.getApplication())
            .bind(screen)

        // Submit is enabled only while the confirmation matches the new password.
        assertEquals(ChangePasswordState.EnableSubmitButton(false), screen.rendered.last())
        screen.confirmPasswordTextChanges.onNext(NEW_PASSWORD)
        assertEquals(ChangePasswordState.EnableSubmitButton(true), screen.rendered.last())

        // With two-factor on, submit opens the code screen (request 1) and sends nothing yet.
        screen.submitClicks.onNext(Unit)
        assertEquals(listOf("showMessageRes[1]"), navigated)
        assertFalse(server.calls().contains("POST /v1/user/password"))

        screen.stateSource.onNext(if (code == "000000") "000001" else "000000")
        assertEquals("Wrong two-factor code", screen.await { it is ChangePasswordState.Default && it.error != null }.let { (it as ChangePasswordState.Default).error })

        screen.stateSource.onNext(code)
        screen.await { it == ChangePasswordState.Default(RuntimeEnvironment.getApplication().getString(R.string.password_updated)) }
        // The presenter signed in again with the new password; the old one no longer does.
        assertEquals(2, server.calls().count { it == "POST /v1/user/sign-in" })
        assertTrue(user.signIn(EMAIL, PASSWORD, code).timeout(10, TimeUnit.SECONDS).blockingGet().isLeft)
    }

    @Test
    fun twoFactorGoesOnWithACodeOfTheSecretThePasswordGotAndOffOnlyWithARightCode() {
        server.addUser(EMAIL, PASSWORD)
        assertTrue(user.signIn(EMAIL, PASSWORD, null).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)

        assertTrue(user.generate2Fa("wrong password").timeout(10, TimeUnit.SECONDS).blockingGet().isLeft)
        val qr = user.generate2Fa(PASSWORD).timeout(10, TimeUnit.SECONDS).blockingGet().rightOrNull!!
        assertEquals("otpauth://totp/ACME: $EMAIL?secret=${qr.secret}&issuer=ACME", qr.code)
        assertTrue(user.enable2Fa(Totp.code(SECRET, now)).timeout(10, TimeUnit.SECONDS).blockingGet().isLeft)
        assertFalse(userPreferences.twoFaEnabled)

        val code = Totp.code(qr.secret, now)
        assertTrue(user.enable2Fa(code).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        assertTrue(userPreferences.twoFaEnabled)
        assertEquals(1, userPreferences.user!!.twofaEnabled)

        assertTrue(user.disable2Fa(Totp.code(SECRET, now)).timeout(10, TimeUnit.SECONDS).blockingGet().isLeft)
        assertTrue(userPreferences.twoFaEnabled)
        assertTrue(user.disable2Fa(code).timeout(10, TimeUnit.SECONDS).blockingGet().isRight)
        assertFalse(userPreferences.twoFaEnabled)
        assertEquals(0, userPreferences.user!!.twofaEnabled)
        assertNull(server.settings.totpSecret(EMAIL))
    }

    @Test
    fun aPinIsSavedOnlyWhenTheSecondEntryMatchesAndThenVerifiesOnlyItself() {
        val pins: AuthPreferences = component.settingPreferencesProvider.get()
        val create = object : Screen<CreatePinCodeState>(), CreatePinCodeView {
            override val passcodeEvents = PublishSubject.create<String>()
        }
        CreatePinCodePresenter(pins).bind(create)
        create.passcodeEvents.onNext("1234")
        create.passcodeEvents.onNext("4321")
        assertEquals(CreatePinCodeState.ReEnterPasscode("1234", false), create.rendered.last())
        assertNull(pins.pinCode)
        create.passcodeEvents.onNext("1234")
        assertTrue(create.rendered.last() is CreatePinCodeState.PasscodeConfirmed)
        assertEquals("1234", pins.pinCode)

        val verify = object : Screen<VerifyPinCodeState>(), VerifyPinCodeView {
            override val passcodeEvents = PublishSubject.create<String>()
        }
        VerifyPinCodePresenter(pins).bind(verify)
        verify.passcodeEvents.onNext("4321")
        assertEquals(VerifyPinCodeState.Mismatch, verify.rendered.last())
        verify.passcodeEvents.onNext("1234")
        assertEquals(VerifyPinCodeState.Verified, verify.rendered.last())
    }

    @Test
    fun theTwoFactorCodeScreenSubmitsOnlySixCharacters() {
        val screen = object : Screen<TwoFactorAuthenticationState>(), TwoFactorAuthenticationView {
            override val pinTextChanges = PublishSubject.create<String>()
            override val submitClicks = PublishSubject.create<Unit>()
        }
        TwoFactorPresenter(ActivityNavigator(object : AbstractActivity() {})).bind(screen)
        screen.pinTextChanges.onNext("12345")
        assertFalse(screen.rendered.last().enabled)
        screen.pinTextChanges.onNext("123456")
        assertTrue(screen.rendered.last().enabled)
        screen.pinTextChanges.onNext("1234567")
        assertFalse(screen.rendered.last().enabled)
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "right password"
        const val NEW_PASSWORD = "new password"
        const val SECRET = "JBSWY3DPEHPK3PXP"
    }
}
