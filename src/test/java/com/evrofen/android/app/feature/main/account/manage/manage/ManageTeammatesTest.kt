/*
 * Exercises the teammates screen end to end. The helper seeds two teammates on the server, signs
 * in and walks from the account tab to the screen. The tests then read rows off the RecyclerView,
 * tap row actions, answer the confirmation dialog, and compare what the screen and the server
 * hold. Reads are polled: until and row retry through app.settle until the list reaches the wanted
 * state, and dialogButton retries until a showing dialog has the named button. The signed-in
 * account comes first in the server's collaborator list, and the assertions on serverTeammates
 * rely on that.
 */
package com.evrofen.android.app.feature.main.account.manage.manage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evrofen.android.AppScreens
import com.evrofen.android.AppScreens.Companion.EMAIL
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.android.databinding.ActivityManageTeammatesBinding
import com.evrofen.android.databinding.ActivityManageUserBinding
import com.evrofen.android.databinding.ViewHolderManageTeammatesBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The account's teammates, managed from the account tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w480dp-h2400dp")
class ManageTeammatesTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()

    /** Ann's account with teammates Bob and Dan; the teammates screen opened from her account tab. */
    private fun openFromAccountTab(): Pair<Activity, ActivityManageTeammatesBinding> {
        app.server.addUser(BOB, "Bob's password 1", firstName = "Bob", lastName = "Stone")
        app.server.addUser(DAN, "Dan's password 1", firstName = "Dan", lastName = "Ford")
        app.signIn()
        // Both teammates are added to the account of EMAIL after sign-in, and the server lists
        // them after the owner in this order.
        app.server.main.addTeammate(EMAIL, BOB)
        app.server.main.addTeammate(EMAIL, DAN)
        val main = app.openTab(MainTab.ACCOUNT)
        val account = ActivityMainBinding.bind(app.root(main)).accountView.binding
        val manageUser = app.next(main, account.manageUserSettingsLineView)
        val teammates = app.next(manageUser, ActivityManageUserBinding.bind(app.root(manageUser)).manageTeammatesLineView)
        return teammates to ActivityManageTeammatesBinding.bind(app.root(teammates))
    }

    /**
     * Reads only the children the RecyclerView has laid out, not its adapter. The class therefore
     * runs on a very tall screen, so that every row fits and is a child.
     */
    private fun rows(binding: ActivityManageTeammatesBinding): List<ViewHolderManageTeammatesBinding> =
        (0 until binding.accountsRecyclerView.childCount).map { ViewHolderManageTeammatesBinding.bind(binding.accountsRecyclerView.getChildAt(it)) }

    private fun row(binding: ActivityManageTeammatesBinding, name: String): ViewHolderManageTeammatesBinding {
        // Waits first, because the list fills after the screen opens and an immediate lookup could
        // find no match.
        until({ names(binding) }) { name in it }
        return rows(binding).first { it.nameTextView.text == name }
    }

    private fun names(binding: ActivityManageTeammatesBinding) = rows(binding).map { it.nameTextView.text.toString() }

    /**
     * Searches the newest dialog's window depth first for a TextView whose text equals text
     * exactly; buttons are TextViews, so they match. It yields null while no dialog is showing, so
     * settle keeps retrying.
     */
    private fun dialogButton(text: String): View = app.settle {
        fun find(view: View): View? = when (view) {
            is TextView -> view.takeIf { it.text.toString() == text }
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::find)
    }

    private fun serverTeammates() = app.server.main.collaborators(EMAIL).map { it.email }

    /** Waits until [value] passes [check]; a failure tells the last value seen. */
    private fun <T> until(value: () -> T, check: (T) -> Boolean): T {
        var last: T? = null
        return try {
            // Each poll stores its value before the check runs, so last holds the most recent
            // value even when the check fails.
            app.settle { value().also { last = it }.takeIf(check) }
        } catch (e: AssertionError) {
            // Replaces settle's AssertionError with one naming the last value, which shows what
            // the list held when waiting gave up.
            throw AssertionError("last seen: $last")
        }
    }

    @Test
    fun teammatesAreListedSearchedChangedAndDeleted() {
        val (screen, binding) = openFromAccountTab()
        // The first row belongs to the owner and is not checked; the two teammates follow it in
        // the order they were added.
        until({ names(binding) }) { it.size == 3 && it.drop(1) == listOf("Bob Stone", "Dan Ford") }
        app.type(binding.searchEditText, "dan")
        // A lowercase search still matches the capitalised name.
        until({ names(binding) }) { it == listOf("Dan Ford") }
        // Clearing the search brings back the full list, which the row lookups below need.
        app.type(binding.searchEditText, "")

        val bob = row(binding, "Bob Stone")
        app.tap(bob.teammatePermissionView.findViewById(com.evrofen.android.R.id.withdrawCheckbox))
        app.tap(bob.updateTeammateTextView)
        app.tap(dialogButton("Confirm"))
        app.shows(screen, "The permissions of Bob Stone were updated.")
        // Ticking withdrawals and confirming must set that flag to 1 on the server.
        assertEquals(1, app.server.main.collaborators(EMAIL).first { it.email == BOB }.allowWithdrawals)

        app.tap(row(binding, "Dan Ford").deleteTeammateTextView)
        app.tap(dialogButton("Confirm"))
        app.shows(screen, "Dan Ford was removed.")
        until({ names(binding) }) { "Dan Ford" !in it }
        // After the deletion the server holds the owner and the remaining teammate, in that order.
        assertEquals(listOf(EMAIL, BOB), serverTeammates())
    }

    @Test
    fun aCancelledDeletionKeepsTheTeammate() {
        val (_, binding) = openFromAccountTab()
        app.tap(row(binding, "Dan Ford").deleteTeammateTextView)
        app.tap(dialogButton("Cancel"))
        // Cancel leaves the server list exactly as seeded, owner first.
        assertEquals(listOf(EMAIL, BOB, DAN), serverTeammates())
        assertEquals(true, "Dan Ford" in names(binding))
    }

    private companion object {
        const val BOB = "bob@example.com"
        const val DAN = "dan@example.com"
    }
}
