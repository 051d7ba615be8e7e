/*
 * Checks two widget rules under Robolectric: ReactiveEditText's user-text stream leaves out edits
 * made by code, and PercentBarView weights its two halves from one percentage so they add up to
 * 100, refusing 101.
 */
package com.evrofen.android.app.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.evrofen.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetRulesTest {
    /**
     * Both widgets are built in a context wrapped with AppTheme.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun userTextChangesLeaveOutProgrammaticEdits() {
        val editText = ReactiveEditText(context)
        val seen = mutableListOf<String>()
        editText.userTextChanges().subscribe { seen.add(it) }

        editText.setTextProgrammatically("0.5")
        editText.setText("12")
        // clearText emits nothing, as no "" follows "12", while append, like setText, emits "3".
        editText.clearText()
        editText.append("3")

        // The stream starts with the current (empty) text.
        assertEquals(listOf("", "12", "3"), seen)
    }

    @Test
    fun percentBarSplitsOneHundredAndRejectsOtherValues() {
        val bar = PercentBarView(context)

        // 30 gives the left 30 and the right 100 − 30 = 70 as weights.
        bar.set(30)

        assertEquals(30f, (bar.binding.left.layoutParams as LinearLayout.LayoutParams).weight)
        assertEquals(70f, (bar.binding.right.layoutParams as LinearLayout.LayoutParams).weight)
        // Over 100 throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { bar.set(101) }
    }
}
