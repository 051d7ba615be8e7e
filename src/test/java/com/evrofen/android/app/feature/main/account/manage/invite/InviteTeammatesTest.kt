/*
 * Drives the invite flow as a user would: it signs in, opens the main screen on the account tab,
 * steps through the manage-user row to the invite screen, then checks what the server recorded.
 * Both tests share openInvite and end by reading the collaborator list that app.server keeps for
 * the signed-in account. tearDown closes app after each test.
 */
package com.evrofen.android.app.feature.main.account.manage.invite

import android.app.Activity
import android.content.Intent
import com.evrofen.android.AppScreens
import com.evrofen.android.R
import com.evrofen.android.app.feature.main.MainActivity
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.databinding.ActivityInviteTeammatesBinding
import com.evrofen.android.databinding.ActivityMainBinding
import com.evrofen.android.databinding.ActivityManageUserBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** Inviting a teammate: account tab, manage users, invite, as the user goes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InviteTeammatesTest {
    private val app = AppScreens()

    @After
    fun tearDown() = app.close()


    private fun openInvite(): Pair<Activity, ActivityInviteTeammatesBinding> {
        app.signIn()
        // The tab is passed as a Parcelable extra so the main screen starts on the account tab,
        // because the next line reads the manage-user row from that tab's view.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("extra_key", MainTab.ACCOUNT as android.os.Parcelable)
        val main = app.open(MainActivity::class.java, intent)
        val manage = app.next(main, ActivityMainBinding.bind(app.root(main)).accountView.binding.manageUserSettingsLineView)
        val invite = app.next(manage, ActivityManageUserBinding.bind(app.root(manage)).inviteTeammatesLineView)
        return invite to ActivityInviteTeammatesBinding.bind(app.root(invite))
    }

    @Test
    fun anInviteWithTheChosenPermissionsIsRecordedByTheServer() {
        val (invite, binding) = openInvite()
        // The spaces around the address are deliberate: the server lookup below matches the bare
        // address, so the input must be trimmed somewhere on the way.
        app.type(binding.addTeammateEditText, " bob@example.com ")
        app.tap(binding.permissionView.findViewById(R.id.tradesCheckBox))
        app.tap(binding.permissionView.findViewById(R.id.depositCheckbox))
        // Waits until the send button becomes clickable, meaning the form has accepted the
        // address. Tapping before that would not send anything.
        app.settle { binding.sendInviteButton.takeIf { it.isClickable } }
        app.tap(binding.sendInviteButton)
        app.shows(invite, "Invite sent to bob@example.com.")
        val bob = app.server.main.collaborators(AppScreens.EMAIL).single { it.email == "bob@example.com" }
        // The order is admin, trading, deposits, withdrawals, so only the two boxes tapped above
        // read 1.
        assertEquals(listOf(0, 1, 1, 0), listOf(bob.allowAdmin, bob.allowTrading, bob.allowDeposits, bob.allowWithdrawals))
    }

    @Test
    fun aWrongEmailShowsTheErrorAndCannotBeSent() {
        val (invite, binding) = openInvite()
        app.tap(binding.permissionView.findViewById(R.id.adminCheckbox))
        app.type(binding.addTeammateEditText, "bob@")
        app.shows(invite, invite.getString(R.string.common_error_input_email_invalid))
        assertFalse(binding.sendInviteButton.isClickable)
        // The list holds only the signed-in account itself, so a size of 1 means no invite reached
        // the server, even with admin ticked.
        assertEquals(1, app.server.main.collaborators(AppScreens.EMAIL).size)
    }
}
