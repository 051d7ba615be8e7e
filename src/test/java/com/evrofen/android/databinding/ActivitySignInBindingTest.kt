/*
 * Checks the generated ActivitySignInBinding against the sign-in layout under Robolectric: inflate
 * gives fields that are the very views findViewById finds in the tree, and bind, on a root that
 * lacks a view, fails with a NullPointerException naming the first missing id.
 */
package com.evrofen.android.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evrofen.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivitySignInBindingTest {
    /**
     * Inflates in a context wrapped with AppTheme.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun inflateBindsTheLayoutsViews() {
        val binding = ActivitySignInBinding.inflate(inflater)
        val root = binding.root

        // assertSame, not equals: the binding must hold the views of this inflated tree.
        assertSame(root.findViewById<View>(R.id.biometricButton), binding.biometricButton)
        assertSame(root.findViewById<View>(R.id.emailEditText), binding.emailEditText)
        assertSame(root.findViewById<View>(R.id.passwordEditText), binding.passwordEditText)
        assertSame(root.findViewById<View>(R.id.signInButton), binding.signInButton)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // Cast for removeView; the input layouts must be direct children of the root for
        // removeView to take them out.
        val root = ActivitySignInBinding.inflate(inflater).root as ViewGroup
        root.removeView(root.findViewById(R.id.passwordInputLayout))
        root.removeView(root.findViewById(R.id.emailInputLayout))

        // Each field goes with its input layout; the e-mail field is looked up before both layouts.
        val error = assertThrows(NullPointerException::class.java) { ActivitySignInBinding.bind(root) }
        // The message carries the full resource name, package, type and entry.
        assertEquals("Missing required view with ID: com.evrofen.android:id/emailEditText", error.message)
    }
}
