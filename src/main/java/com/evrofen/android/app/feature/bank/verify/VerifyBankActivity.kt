/*
 * Hosts the bank verification form and acts as BankVerifyView, exposing each input's text and the
 * submit button as RxBinding observables mapped to Strings. In onCreate the injected factory
 * builds a presenter from the saved state and notifier, and this activity is handed to it through
 * bind. States come back through render, which shows an error, reveals and labels the routing
 * field, or toggles the submit button. The three dropdowns hold localized enum labels, so their
 * text streams carry those labels rather than enum values.
 */
package com.evrofen.android.app.feature.bank.verify

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evrofen.android.R
import com.evrofen.android.client.model.BankAccountType
import com.evrofen.android.databinding.ActivityVerifyBankBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BankCountryType
import unnamed.BankVerifyView
import unnamed.BankOwnerType
import unnamed.ViewBindingDelegate
import unnamed.text

@AndroidEntryPoint
class VerifyBankActivity : Hilt_VerifyBankActivity(), BankVerifyView {

    /**
     * Hilt sets this during super.onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var factory: BankVerifyPresenter.Factory

    private val binding by ViewBindingDelegate(ActivityVerifyBankBinding::class.java, this)

    /**
     * Unsynchronized lazy: each stream is built once on first read from the UI thread, so repeated
     * reads of the matching override return the same Observable.
     */
    private val submitButtonClicks by lazy(LazyThreadSafetyMode.NONE) {

        binding.submitButton.clicks()
    }

    private val firstNameChanges by lazy(LazyThreadSafetyMode.NONE) {

        // RxBinding's textChanges emits the current text on subscribe; skipInitialValue drops it,
        // so only later edits arrive.
        binding.firstNameEditText.textChanges().skipInitialValue().map(FirstNameMapper)
    }

    private val lastNameChanges by lazy(LazyThreadSafetyMode.NONE) {

        binding.lastNameEditText.textChanges().skipInitialValue().map(LastNameMapper)
    }

    private val ownerTypeChanges by lazy(LazyThreadSafetyMode.NONE) {

        binding.ownerTypeAutoCompleteTextView.textChanges().skipInitialValue().map(OwnerTypeMapper)
    }

    private val accountTypeChanges by lazy(LazyThreadSafetyMode.NONE) {

        binding.accountTypeAutoCompleteTextView.textChanges().skipInitialValue().map(AccountTypeMapper)
    }

    private val bankTypeChanges by lazy(LazyThreadSafetyMode.NONE) {

        binding.bankTypeAutoCompleteTextView.textChanges().skipInitialValue().map(BankTypeMapper)
    }

    // The routing number also emits the field's current value on subscription.
    private val routingNumberChanges by lazy(LazyThreadSafetyMode.NONE) {

        // A subscriber therefore gets the field's text, for example an empty string, before the
        // user types anything.
        binding.routingEditText.textChanges().map(RoutingNumberMapper)
    }

    private val accountNumberChanges by lazy(LazyThreadSafetyMode.NONE) {

        binding.accountNumberEditText.textChanges().skipInitialValue().map(AccountNumberMapper)
    }

    private val memoChanges by lazy(LazyThreadSafetyMode.NONE) {

        binding.additionalInfoEditor.textChanges().skipInitialValue().map(MemoMapper)
    }

    override val firstNameTextChanges get() = firstNameChanges

    override val lastNameTextChanges get() = lastNameChanges

    override val ownerTypeTextChanges get() = ownerTypeChanges

    override val accountTypeTextChanges get() = accountTypeChanges

    override val bankTypeTextChanges get() = bankTypeChanges

    override val routingNumberTextChanges get() = routingNumberChanges

    override val accountNumberTextChanges get() = accountNumberChanges

    override val memoTextChanges get() = memoChanges

    override val submitClicks get() = submitButtonClicks

    /**
     * Each call handles a single state, and each branch touches only its own views, leaving the
     * rest as earlier calls set them.
     */
    override fun render(state: BankVerifyState) {
        when (state) {

            is BankVerifyState.Default -> state.error?.let(::showWarningToast)

            is BankVerifyState.SetRoutingLabel -> {
                with(binding) {
                    routingInputLayout.visibility = View.VISIBLE
                    routingEditText.visibility = View.VISIBLE
                    routingInputLayout.hint = state.hint
                    routingEditText.hint = state.hintEditor

                    // The memo field and its layout show only for INTERNATIONAL; any other country
                    // type sets GONE, so they take no space.
                    val isInternational = state.type == BankCountryType.INTERNATIONAL
                    additionalInfoInputLayout.visibility = if (isInternational) View.VISIBLE else View.GONE
                    additionalInfoEditor.visibility = if (isInternational) View.VISIBLE else View.GONE
                }
            }

            is BankVerifyState.EnableSubmitButton -> {
                // The button follows the state's flag exactly; render computes nothing itself.
                binding.submitButton.isEnabled = state.enabled
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate so the injected factory is set; savedInstanceState is
        // null on a first launch.
        factory.create(savedInstanceState, notifier).bind(this)

        with(binding) {
            // Each adapter lists its enum's localized labels in values() order, and picking one
            // puts that label text into the field, where textChanges and the mapper emit it as a
            // String.
            ownerTypeAutoCompleteTextView.setAdapter(
                ArrayAdapter(
                    ownerTypeAutoCompleteTextView.context,
                    R.layout.view_holder_dropdown,
                    BankOwnerType.values().map { getString(it.text) }
                )
            )

            accountTypeAutoCompleteTextView.setAdapter(
                ArrayAdapter(
                    accountTypeAutoCompleteTextView.context,
                    R.layout.view_holder_dropdown,
                    BankAccountType.values().map { getString(it.text) }
                )
            )

            bankTypeAutoCompleteTextView.setAdapter(
                ArrayAdapter(
                    bankTypeAutoCompleteTextView.context,
                    R.layout.view_holder_dropdown,
                    BankCountryType.values().map { getString(it.text) }
                )
            )
        }
    }
}
