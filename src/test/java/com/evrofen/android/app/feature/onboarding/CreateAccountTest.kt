/*
 * Walks the sign-up form from the get-started screen. fill opens the form through the create
 * button, types the personal fields, sets the birth date through the date dialog, then enters the
 * email and both passwords, and returns the screen with its binding. One test submits valid input
 * and follows it to email verification; the other leaves invalid input in the form and reads the
 * field errors.
 */
package com.evrofen.android.app.feature.onboarding

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.AppScreens.Companion.PASSWORD
import com.evrofen.android.app.feature.onboarding.getstarted.GetStartedActivity
import com.evrofen.android.app.feature.onboarding.verifyemail.VerifyEmailActivity
import com.evrofen.android.databinding.ActivityCreateAccountBinding
import com.evrofen.android.databinding.ActivityGetStartedBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Creating an account from the get-started screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateAccountTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    /** The form, opened from the get-started screen's create button, with each field filled in. */
    private fun fill(email: String, password: String, confirm: String): Pair<Activity, ActivityCreateAccountBinding> {
        val getStarted = app.open(GetStartedActivity::class.java)
        val form = app.next(getStarted, ActivityGetStartedBinding.bind(app.root(getStarted)).createButton)
        val binding = ActivityCreateAccountBinding.bind(app.root(form))
        app.type(binding.firstNameEditText, "Ann")
        app.type(binding.lastNameEditText, "Lee")
        app.type(binding.countryAutoCompleteTextView, "Germany")
        app.type(binding.phoneNumberEditText, "2015550123")
        app.tap(binding.dobEditText)
        // Tapping the birth date field opens a DatePickerDialog, and settle waits until it is the
        // latest dialog.
        val picker = app.settle { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months are zero-based, so 4 appears as 05 in the field text checked later.
        picker.updateDate(1990, 4, 17)
        // Pressing the positive button writes the chosen date back to the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.type(binding.emailEditText, email)
        app.type(binding.passwordEditText, password)
        app.type(binding.confirmPasswordEditText, confirm)
        return form to binding
    }

    @Test
    fun aNewAccountIsCreatedAndTheVerifyEmailScreenShows() {
        val (form, binding) = fill(EMAIL, PASSWORD, PASSWORD)
        assertEquals("1990-05-17", binding.dobEditText.text.toString())
        app.tap(binding.createButton)
        // The one-argument next returns the screen opened by the create tap.
        val verify = app.next(form)
        assertEquals(VerifyEmailActivity::class.java, verify.javaClass)
        app.shows(verify, "Enter the code we sent to $EMAIL")
        // Exactly one server session exists for EMAIL after the form is submitted.
        assertEquals(1, app.server.sessionCount(EMAIL))
    }

    @Test
    fun theFormRefusesABadEmailAndUnequalPasswords() {
        // Each value breaks one rule: the email has no domain, the password has only five
        // characters, and the confirmation differs from the password.
        val (_, binding) = fill("ann@", "short", "other")
        assertEquals("Enter a valid email address", binding.emailInputLayout.error)
        assertEquals("Use at least 6 characters", binding.passwordInputLayout.error)
        assertEquals("Passwords do not match", binding.confirmPasswordInputLayout.error)
        // With these errors showing, the create button stays disabled.
        assertFalse(binding.createButton.isEnabled)
    }
}
