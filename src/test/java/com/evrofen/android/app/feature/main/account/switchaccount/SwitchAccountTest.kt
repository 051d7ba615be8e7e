/*
 * Covers switching accounts from the account tab. The helper makes the signed-in user a teammate
 * of two other accounts and opens the switch screen; the tests then filter its list, pick an
 * account and answer the confirmation dialog. A confirmed switch is checked three ways: the app
 * restarts through ProcessPhoenix, the server records a switched session for the signed-in user in
 * the chosen account, and the user repository now holds an API key for that account. A cancelled
 * switch leaves the server and the screen as they were.
 */
package com.evrofen.android.app.feature.main.account.switchaccount

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.android.databinding.ActivitySwitchAccountBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** Switching the active account from the account tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SwitchAccountTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /** Ann is signed in and is a teammate of Bob's and Carol's accounts; the switch screen is opened from her account tab. */
    private fun openFromAccountTab(): Pair<Activity, ActivitySwitchAccountBinding> {
        app.server.addUser(BOB, "Bob's password 1", firstName = "Bob", lastName = "Stone")
        app.server.addUser("carol@example.com", "Carol's password 1", firstName = "Carol", lastName = "Reed")
        app.signIn()
        // The account owner comes first here, so the signed-in EMAIL becomes a teammate of each
        // other account.
        app.server.main.addTeammate(BOB, EMAIL)
        app.server.main.addTeammate("carol@example.com", EMAIL)
        val main = app.openTab(MainTab.ACCOUNT)
        val account = ActivityMainBinding.bind(app.root(main)).accountView.binding
        app.settle { account.accountNameView.binding.nextIconImageView.takeIf { it.isShown } }
        val switch = app.next(main, account.accountNameView)
        return switch to ActivitySwitchAccountBinding.bind(app.root(switch))
    }

    /**
     * Keeps only the recycler texts that end in one of the two surnames used here, so other text
     * on the rows drops out.
     */
    private fun names(binding: ActivitySwitchAccountBinding) = app.texts(binding.accountsRecyclerView).filter { it.endsWith("Stone") || it.endsWith("Reed") }

    /**
     * Searches the newest showing dialog's window depth first for a TextView whose text is exactly
     * text. It returns null until such a dialog exists, so settle retries.
     */
    private fun dialogButton(text: String): View = app.settle {
        fun find(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::find)
    }

    @Test
    fun aConfirmedSwitchMovesTheSessionToTheChosenAccountAndRestartsTheApp() {
        val (switch, binding) = openFromAccountTab()
        // Waits for both accounts to load before searching, so the filtered result below cannot be
        // a list that is still filling.
        app.settle { names(binding).takeIf { it == listOf("Bob Stone", "Carol Reed") } }
        app.type(binding.searchEditText, "bob")
        app.settle { names(binding).takeIf { it == listOf("Bob Stone") } }
        // settle waits until the list has a first row, which after the search is the only one.
        app.tap(app.settle { binding.accountsRecyclerView.getChildAt(0) })
        app.tap(dialogButton("Confirm"))

        // ProcessPhoenix restarts the app by starting its own activity, so the next activity
        // started on the application shows the restart.
        val restart = app.settle { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(ProcessPhoenix::class.java.name, restart.component!!.className)
        assertTrue(switch.isFinishing)
        // The server acts for Ann in Bob's account under the token the app now holds.
        assertEquals(listOf(EMAIL), app.server.main.switchedSessions(BOB).values.toList())
        // After the switch, the stored user's API key belongs to the chosen account's email.
        assertEquals(BOB, app.component.userRepositoryProvider.get().current().blockingGet().rightOrNull()!!.apiKey.user.email)
    }

    @Test
    fun cancellingTheConfirmationKeepsTheAccount() {
        val (switch, binding) = openFromAccountTab()
        app.tap(app.settle { binding.accountsRecyclerView.getChildAt(0) })
        app.tap(dialogButton("Cancel"))
        assertEquals(emptyMap<String, String>(), app.server.main.switchedSessions(BOB))
        assertEquals(false, switch.isFinishing)
    }

    private companion object {
        const val BOB = "bob@example.com"
    }
}
