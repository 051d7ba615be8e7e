/*
 * Shows ACH and wire rows for a USD deposit and sends a tap to the matching screen based on the
 * bank link state. The current user's data decides whether the ACH row is visible, and the wire
 * row is shown once the user loads. Each row's clicks are combined with the latest value from
 * observeLinkedBank(). An ACH tap opens the preview screen, the disable dialog or an error, while
 * a wire tap goes through refreshAccount, which reads the link state again before opening the wire
 * screen. All subscriptions are bound to scopeProvider and deliver on the main thread.
 */
package com.evrofen.android.app.feature.deposit.usd.selection

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding3.view.clicks
import com.evrofen.android.R
import com.evrofen.android.app.feature.deposit.usd.ach.preview.UsdAchDepositPreviewActivity
import com.evrofen.android.app.feature.deposit.usd.wire.UsdWireDepositActivity
import com.evrofen.android.databinding.ActivityUsdDepositSelectionBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import unnamed.AccountManager
import unnamed.BankLinkState
import unnamed.BankManager
import unnamed.DisableDepositDialog
import unnamed.Either
import unnamed.UserManager
import unnamed.ViewBindingDelegate

/**
 * Lets the user choose ACH or wire for a USD deposit. Every path ends in finish(),
 * except the case noted in refreshAccount.
 */
@AndroidEntryPoint
class UsdDepositSelectionActivity : Hilt_UsdDepositSelectionActivity() {

    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var bankManager: BankManager
    /**
     * Reads preferencesHolder from the base class on every access; no reference is stored in this
     * class.
     */
    private val userManager: UserManager get() = preferencesHolder

    val binding by ViewBindingDelegate(ActivityUsdDepositSelectionBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userManager.current()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                when (it) {
                    is Either.Right -> {
                        val response = it.rightValue
                        // The ACH row follows the user's achAllowed flag, while the wire row is
                        // made visible whenever the user loads successfully.
                        binding.achRelativeLayout.isVisible = response.apiKey.user.achAllowed
                        binding.wireRelativeLayout.isVisible = true
                    }
                    is Either.Left -> {
                        val response = it.leftValue
                        // On failure neither row's visibility is touched here and the screen stays
                        // open.
                        showWarningToast(response.error)
                    }
                }
            }

        // Each click is paired with the latest bank link state and linked bank
        binding.achRelativeLayout.clicks()
            .withLatestFrom(bankManager.observeLinkedBank(), { _, state -> state })
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                // withLatestFrom drops taps made before observeLinkedBank() has emitted once, so
                // early taps do nothing. The value kept is the bank observable's item,
                // destructured into the link state and the linked bank account.
                val (state, bankAccount) = it

                when (state) {
                    // With ACH disabled, the dialog explains why and the flow ends once it closes.
                    BankLinkState.ACH_DISABLED -> {
                        // Registered before the dialog is shown so that its destruction is caught.
                        // Passing false for recursive means only fragments held directly by
                        // supportFragmentManager are reported.
                        supportFragmentManager.registerFragmentLifecycleCallbacks(
                            object : FragmentManager.FragmentLifecycleCallbacks() {
                                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                                    // The tag must match the one passed to show() below; other
                                    // fragments are ignored and leave the callback registered.
                                    if (f.tag == "disable_ach") {
                                        // The callback removes itself on the first matching
                                        // destruction, so it fires only once.
                                        fm.unregisterFragmentLifecycleCallbacks(this)
                                        // A configuration change also destroys the dialog without
                                        // the user closing it, so finish is skipped in that case.
                                        if (!isChangingConfigurations) finish()
                                    }
                                }
                            },
                            false
                        )
                        DisableDepositDialog().show(supportFragmentManager, "disable_ach")
                    }
                    BankLinkState.LINKED -> {
                        if (bankAccount != null) {
                            // When the state is LINKED but there is no bank account, the activity
                            // finishes without opening the preview.
                            startActivity(Intent(this, UsdAchDepositPreviewActivity::class.java))
                        }
                        finish()
                    }
                    else -> {
                        // Any state other than ACH_DISABLED and LINKED, such as NOT_LINKED, shows
                        // a warning and closes the screen.
                        showWarningResToast(R.string.activity_usd_deposit_selection_error)
                        finish()
                    }
                }
            }

        binding.wireRelativeLayout.clicks()
            .withLatestFrom(bankManager.observeLinkedBank(), { _, state -> state })
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                val (state, _) = it

                when (state) {
                    // Both usable states hand off to refreshAccount, which reads the link state
                    // again. The bank account paired with this tap is not used.
                    BankLinkState.ACH_DISABLED -> refreshAccount()
                    BankLinkState.LINKED -> refreshAccount()
                    else -> {
                        showWarningResToast(R.string.activity_usd_deposit_selection_error)
                        finish()
                    }
                }
            }
    }

    /**
     * Each call adds a new subscription. A disabled ACH is no barrier to a wire, so ACH_DISABLED
     * counts as LINKED; any other state throws IllegalStateException via error(). When the state is LINKED but linkedBank is
     * null, nothing is selected and the flow is not finished.
     */
    fun refreshAccount() {
        bankManager.observeLinkedBank()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe { (state, linkedBank) ->

                when (state) {
                    // Reached only when the fresh read reports NOT_LINKED, even though the tap
                    // itself saw a usable state.
                    BankLinkState.NOT_LINKED -> {
                        showWarningResToast(R.string.activity_usd_deposit_selection_error)
                        finish()
                    }
                    BankLinkState.LINKED, BankLinkState.ACH_DISABLED -> {
                        linkedBank?.let {
                            startActivity(Intent(this, UsdWireDepositActivity::class.java))
                            finish()
                        }
                    }
                    else -> error("Can't be $state")
                }
            }
    }
}
