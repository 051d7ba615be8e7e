/*
 * Drives the password-reset flow through the real screens against `app.server`. Forgot-password
 * from sign-in sends a reset link, and resend replaces that link with a new one. Following the
 * link's intent reaches the new-password screen, and the password set there then signs in. Each
 * test seeds a user on the server, chains screens with `app.next` and binds the generated bindings
 * onto each screen's root view to reach its widgets.
 */
package com.evrofen.android.app.feature.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.AppScreens.Companion.PASSWORD
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.signin.resendlink.ResendLinkActivity
import com.evrofen.android.app.feature.signin.signin.SignInActivity
import com.evrofen.android.databinding.ActivityNewPasswordBinding
import com.evrofen.android.databinding.ActivityResendLinkBinding
import com.evrofen.android.databinding.ActivityResetPasswordBinding
import com.evrofen.android.databinding.ActivitySignInBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** Forgot password, the resend-link screen, and the new password set from the e-mail's link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PasswordResetTest {
    /**
     * JUnit creates a new instance for every test, so each test gets its own `AppScreens` and
     * server state.
     */
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    @Test
    fun forgotPasswordSendsTheResetEmailAndResendSendsAnother() {
        app.server.addUser(EMAIL, PASSWORD)
        val signIn = app.open(SignInActivity::class.java)
        // Passing the forgot button makes `next` tap it and return the screen it started, the
        // reset-password screen.
        val reset = app.next(signIn, ActivitySignInBinding.bind(app.root(signIn)).forgotButton)
        val resetBinding = ActivityResetPasswordBinding.bind(app.root(reset))
        app.type(resetBinding.emailEditText, EMAIL)
        app.tap(resetBinding.resetButton)
        val resend = app.next(reset)
        assertEquals(ResendLinkActivity::class.java, resend.javaClass)
        // A non-null link for `EMAIL` shows that the reset tap reached the server.
        val first = app.server.signIn.resetLink(EMAIL)
        assertNotNull(first)
        app.tap(ActivityResendLinkBinding.bind(app.root(resend)).resendButton)
        app.shows(resend, "A new link has been sent to $EMAIL")
        // A different value proves resend issued a new link rather than sending the old one again.
        assertNotEquals(first, app.server.signIn.resetLink(EMAIL))
    }

    @Test
    fun theEmailLinkSetsANewPasswordThatSignsIn() {
        app.server.addUser(EMAIL, PASSWORD)
        // Sends the reset through the repository, skipping the screens; `blockingAwait` returns
        // only once the `Completable` completes, so the link exists on the next line.
        app.component.userRepositoryProvider.get().sendResetPassword(EMAIL).blockingAwait()
        // The e-mail's link opens the screen the manifest names for it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.server.signIn.resetLink(EMAIL))).addCategory(Intent.CATEGORY_BROWSABLE)
        // Resolving through the package manager checks the manifest's intent filter, instead of
        // starting the class by name.
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)?.activityInfo?.name
        assertEquals(ResendLinkActivity::class.java.name, target)
        // Opened with the link, the resend-link screen forwards to the new-password screen, which
        // `next` returns.
        val newPassword = app.next(app.open(ResendLinkActivity::class.java, link))
        val binding = ActivityNewPasswordBinding.bind(app.root(newPassword))
        app.type(binding.newPasswordEditText, NEW_PASSWORD)
        // The repeat differs only by a trailing "!", and that mismatch alone must keep submit
        // disabled.
        app.type(binding.repeatPasswordEditText, "$NEW_PASSWORD!")
        assertFalse(binding.submitButton.isEnabled)
        app.type(binding.repeatPasswordEditText, NEW_PASSWORD)
        app.tap(binding.submitButton)
        val signIn = app.next(newPassword)
        // The link is gone after use, so it cannot set a password a second time.
        assertNull(app.server.signIn.resetLink(EMAIL))
        val signInBinding = ActivitySignInBinding.bind(app.root(signIn))
        app.type(signInBinding.emailEditText, EMAIL)
        app.type(signInBinding.passwordEditText, NEW_PASSWORD)
        app.tap(signInBinding.signInButton)
        // Only the intent sign-in started is checked; `MainActivity` is never created.
        assertEquals(MainActivity::class.java.name, app.nextIntent(signIn).component?.className)
    }

    private companion object {
        /**
         * Differs from `PASSWORD`, so signing in with it proves the change took effect.
         */
        const val NEW_PASSWORD = "New password 2"
    }
}
