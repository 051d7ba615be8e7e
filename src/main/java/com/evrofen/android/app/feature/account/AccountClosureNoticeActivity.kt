/*
 * Shows the closure notice screen. A tap on its return button starts AccountClosureThanksActivity
 * on top of it, and this activity stays on the back stack because nothing here finishes it.
 */
package com.evrofen.android.app.feature.account

import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.databinding.ActivityAccountClosureNoticeBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class AccountClosureNoticeActivity : Hilt_AccountClosureNoticeActivity() {

    private val binding by ViewBindingDelegate(ActivityAccountClosureNoticeBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // autoDispose ties the click subscription to scopeProvider, so the subscription ends when
        // that scope ends.
        binding
                .returnButton
                .clicks()
                .autoDispose(scopeProvider)
                .subscribe {
                    // The notice leads on to the thanks screen, whose return button goes home.
                    startActivity(Intent(this, AccountClosureThanksActivity::class.java))
                }
    }
}
