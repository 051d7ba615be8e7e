/*
 * Activity that, once created, resets the action bar and gives the invite-teammates row, the
 * manage-teammates row and the back icon click listeners, each built from this activity and an
 * integer.
 */
package com.evrofen.android.app.feature.main.account.manage

import android.os.Bundle
import com.evrofen.android.app.core.AbstractActivity
import com.evrofen.android.databinding.ActivityManageUserBinding
import unnamed.ClickDispatcher4
import unnamed.ClickDispatcher6
import unnamed.ForwardingClickListener
import unnamed.ViewBindingDelegate

class ManageUserActivity : AbstractActivity() {

    private val binding by ViewBindingDelegate(ActivityManageUserBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetActionBar()
        // Listeners are set only after super.onCreate, so the binding is read once the activity
        // exists.
        binding.inviteTeammatesLineView.setOnClickListener(ForwardingClickListener(this, 1))
        binding.manageTeammatesLineView.setOnClickListener(ClickDispatcher4(this, 0))
        binding.icBack.setOnClickListener(ClickDispatcher6(this, 1))
    }
}
