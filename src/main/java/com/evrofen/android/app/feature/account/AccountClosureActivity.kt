/*
 * Screen for closing an account: it reads a required Extra flag from its launch intent and enables
 * the close button only for a zero balance. Each click on that button shows a confirmation dialog.
 */
package com.evrofen.android.app.feature.account

import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.databinding.ActivityAccountClosureBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import unnamed.ConfirmDialog
import unnamed.ContactDialog
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class AccountClosureActivity : Hilt_AccountClosureActivity() {

    private val binding by ViewBindingDelegate(ActivityAccountClosureBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Destructures the Parcelable stored under "extra_key". Launching without it crashes with
        // a RuntimeException rather than using a default.
        val (zeroBalance) = intent.getParcelableExtra<Extra>("extra_key")
                ?: throw RuntimeException("Missing `extra` key of type=${Extra::class.java}")

        binding.closeButton.isEnabled = zeroBalance
        // With a nonzero balance, the contact dialog opens at once.
        if (!zeroBalance) {
            ContactDialog().show(supportFragmentManager, "contact")
        }

        binding
                .closeButton
                .clicks()
                .autoDispose(scopeProvider)
                .subscribe {
                    ConfirmDialog().show(supportFragmentManager, "confirm")
                }
    }

    @Parcelize
    data class Extra(val zeroBalance: Boolean) : Parcelable
}
