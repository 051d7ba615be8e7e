/*
 * Shows wire transfer instructions as a list, lets the user copy any row, and displays the linked
 * bank's name and account number. onCreate builds eight labelled rows from
 * userManager.wireInstructions() and gives them to a lazily built adapter. Tapping a row copies
 * its label and value to the clipboard, and the done button closes the screen. A separate
 * bankManager.current() subscription fills in the bank line or shows its error. Every subscription
 * is bound to scopeProvider.
 */
package com.evrofen.android.app.feature.deposit.usd.wire

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityUsdWireDepositBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import unnamed.BankManager
import unnamed.Either
import unnamed.UserManager
import unnamed.ViewBindingDelegate
import unnamed.WireInstructionAdapter
import unnamed.WireInstructionItem

@AndroidEntryPoint
class UsdWireDepositActivity : Hilt_UsdWireDepositActivity() {

    @Inject lateinit var bankManager: BankManager
    /**
     * Reads preferencesHolder from the base class on every access.
     */
    private val userManager: UserManager get() = preferencesHolder

    val binding by ViewBindingDelegate(ActivityUsdWireDepositBinding::class.java, this)
    /**
     * Built on first access, which also gives the RecyclerView a vertical LinearLayoutManager, the
     * default animator and this adapter. The itemClicks subscription in onCreate is what first
     * reads it, so the list is set up during onCreate.
     */
    private val instructionsAdapter by lazy {
        val adapter = WireInstructionAdapter()

        binding.instructionRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            setAdapter(adapter)
        }

        adapter
    }

    /**
     * Needed because the bank line below is set from a concatenated string.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userManager.wireInstructions()
            .map {
                // A null from rightOrNull() or a null data field leads to an empty list, so the
                // screen shows no rows and no error message.
                val instructionResponse = it.rightOrNull()
                val instructionData = instructionResponse?.data

                if (instructionData != null) {
                    // Rows appear in this fixed order, and each pairs a string-resource label with
                    // the matching response field.
                    listOf(
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_bank_name),
                            instructionData.bankName
                        ),
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_bank_address),
                            instructionData.bankAddress
                        ),
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_beneficiary_name),
                            instructionData.beneficiaryName
                        ),
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_beneficiary_address),
                            instructionData.beneficiaryAddress
                        ),
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_routing_aba),
                            instructionData.bankRoutingNumber
                        ),
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_routing_swift),
                            instructionData.bankRoutingSwift
                        ),
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_bank_account_number),
                            instructionData.bankAccountNumber
                        ),
                        WireInstructionItem(
                            getString(R.string.activity_usd_wire_deposit_sfox_user_ref_id),
                            instructionData.sfoxRefId
                        )
                    )
                } else {
                    listOf()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                // Runs on the main thread because of observeOn. The list itself is built before
                // that switch.
                instructionsAdapter.setItems(it)
            }

        instructionsAdapter.itemClicks
            .autoDispose(scopeProvider)
            .subscribe {
                this@UsdWireDepositActivity
                    .showInfoToast(getString(R.string.activity_usd_wire_deposit_copied))

                // For a row labelled L with value V, the copied text is L, a newline, and then V.
                val text = "${it.label}\n${it.value}"
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip's description reuses the copied message, but only the text is what gets
                // pasted.
                val clipData = ClipData.newPlainText(
                    getString(R.string.activity_usd_wire_deposit_copied),
                    text
                )

                clipboardManager.setPrimaryClip(clipData)
            }

        binding.doneButton.clicks()
            .autoDispose(scopeProvider)
            .subscribe {
                finish()
            }

        // Runs independently of the instructions request. The bank line is the bank name and
        // account number joined by a single space. On failure the text is left unchanged and a
        // warning toast shows the error.
        bankManager.current()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                when (it) {
                    is Either.Left -> showWarningToast(it.leftValue.error)
                    is Either.Right -> binding.bankAccountTextView.text = "${it.rightValue.bankName} ${it.rightValue.accountNumber}"
                }
            }
    }
}
