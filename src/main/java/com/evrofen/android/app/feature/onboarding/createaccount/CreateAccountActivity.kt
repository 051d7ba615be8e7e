/*
 * Runs the sign-up form. Each input is exposed as a lazily built Rx stream for the presenter, and
 * the states the presenter sends back are drawn on screen. onCreate binds a presenter from the
 * injected factory, and the renderer methods hand out the streams. Each stream is created on first
 * access, and some builders also configure their view: the spinner adapter and default selection,
 * the phone formatter, and the cleared autofill hints. render opens the date picker on
 * InitialState. The picker's listener is given this activity, and dateOfBirthRelay reaches
 * consumers through hide() as dateOfBirthSelections.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.widget.ArrayAdapter
import com.evrofen.android.R
import unnamed.InputValue.CONFIRM_PASSWORD
import unnamed.InputValue.DATE_OF_BIRTH
import unnamed.InputValue.EMAIL
import unnamed.InputValue.FIRST_NAME
import unnamed.InputValue.LAST_NAME
import unnamed.InputValue.PASSWORD
import unnamed.InputValue.PHONE_NUMBER
import com.evrofen.android.app.model.BirthDate
import com.evrofen.android.databinding.ActivityCreateAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.Unit
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.BirthDateListener
import unnamed.Country
import unnamed.CountryCodeAdapter
import unnamed.CountryComparator
import unnamed.CreateAccountRenderer
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.ViewBindingDelegate
import unnamed.textValues

@AndroidEntryPoint
class CreateAccountActivity : Hilt_CreateAccountActivity(), CreateAccountRenderer {

    @Inject
    lateinit var factory: CreateAccountPresenter.Factory

    private val binding: ActivityCreateAccountBinding by ViewBindingDelegate(ActivityCreateAccountBinding::class.java, this)

    /**
     * Wraps every ISO country code from Locale in a Country and sorts them with CountryComparator.
     * NONE skips synchronization, so first access must come from a single thread.
     */
    internal val countryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val list = Locale.getISOCountries()
            .map { Country(it) }
            .sortedWith(CountryComparator())

        CountryCodeAdapter(this, list)
    }

    /**
     * As a PublishSubject it replays nothing, so a subscriber sees only dates pushed after it
     * subscribes.
     */
    internal val dateOfBirthRelay: PublishSubject<BirthDate> = PublishSubject.create()

    private val datePickerDialog by lazy(LazyThreadSafetyMode.NONE) {
        DatePickerDialog(this)
            .apply {
                // The latest pickable moment is exactly one day before the dialog was first built.
                // For example, built at noon on some day, the previous day is the last selectable
                // date. Because the dialog is lazy, that limit stays fixed while the activity
                // lives.
                datePicker.maxDate = DateTime.now().minusDays(1).millis
                setOnDateSetListener(BirthDateListener(this@CreateAccountActivity))
            }
    }

    /**
     * The first read of this stream also installs the spinner adapter and its default selection.
     * Emitted positions are mapped back to Country through that same adapter.
     */
    private val countryCodeSelections: Observable<Country> by lazy(LazyThreadSafetyMode.NONE) {
        binding.countryCodeSpinner
            .apply {
                adapter = countryAdapter
                // itemSelections reports the current position when subscribed, so the default
                // country set here is the first value the stream emits.
                setSelection(countryAdapter.indexOfDefaultCountry())
            }
            .let { RxAdapterView.itemSelections(it) }
            .map { position -> countryAdapter.getItem(position) as Country }
    }

    private val dobClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.dobEditText)
            .map(AnyToUnit)
    }

    private val birthDateSelections: Observable<BirthDate> by lazy(LazyThreadSafetyMode.NONE) {
        // hide() returns a plain Observable, so consumers can read dates but cannot push them into
        // the relay.
        dateOfBirthRelay.hide()
    }

    private val firstNameText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.firstNameEditText.textValues()
    }

    private val lastNameText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.lastNameEditText.textValues()
    }

    private val phoneNumberText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        // Because the lazy block runs once, the formatting watcher is attached only once, even if
        // phoneNumberChanges is called repeatedly.
        binding
            .phoneNumberEditText
            .apply { addTextChangedListener(PhoneNumberFormattingTextWatcher()) }
            .textValues()
    }

    private val emailText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.emailEditText.textValues()
    }

    private val passwordText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.passwordEditText.textValues()
    }

    private val confirmPasswordText: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.confirmPasswordEditText.textValues()
    }

    private val marketInsightsChecks: Observable<Boolean> by lazy(LazyThreadSafetyMode.NONE) {
        // checkedChanges emits the box's current state on subscription, then every change after
        // it.
        RxCompoundButton.checkedChanges(binding.marketInsightsCheckBox)
    }

    private val createClicks: Observable<Unit> by lazy(LazyThreadSafetyMode.NONE) {
        RxView.clicks(binding.createButton)
            .map(AnyToUnit)
    }

    private val countryTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        // This side effect runs only once, when the stream is first requested.
        binding.countryAutoCompleteTextView
            .setAutofillHints(null)
        binding.countryAutoCompleteTextView
            .let { RxTextView.textChanges(it).skipInitialValue() }
            .map { obj -> obj?.toString() ?: "" }
    }

    override fun marketInsightsChanges() = marketInsightsChecks

    override fun firstNameChanges() = firstNameText

    override fun phoneCountryCodeItemClicks() = countryCodeSelections

    override fun countryTextChangesStream() = countryTextChanges

    override fun lastNameChanges() = lastNameText

    override fun phoneNumberChanges() = phoneNumberText

    override fun confirmPasswordChanges() = confirmPasswordText

    override fun createClickStream() = createClicks

    override fun dateOfBirthSelections() = birthDateSelections

    override fun dobClicksStream() = dobClicks

    override fun emailChanges() = emailText

    override fun passwordChanges() = passwordText

    override fun render(state: CreateAccountState) {
        when (state) {
            is CreateAccountState.DefaultState -> {
                // Only a non-null error produces a toast; a DefaultState without one changes
                // nothing on screen.
                state.error?.let(::showWarningToast)
            }
            is CreateAccountState.InitialState -> {
                // Showing a dialog on a finishing activity can throw, so the picker is skipped in
                // that case.
                if (!isFinishing) {
                    datePickerDialog.show()
                }
            }
            is CreateAccountState.SetDateOfBirthState -> {
                binding.dobEditText.setText(state.date)
            }
            is CreateAccountState.EnableContinueButtonState -> {
                binding.createButton.isEnabled = state.enabled
            }
            is CreateAccountState.PrefillState -> {
                binding.firstNameEditText
                // reaching this state always fails
                throw NullPointerException()
            }
            is CreateAccountState.SetInputErrorState -> {
                // Null when the input is valid, which clears any error the layout was showing.
                val error = getErrorText(state)

                // Each InputValue maps to exactly one layout. A new InputValue value needs its own
                // branch here, or its error is never shown.
                when (state.input) {
                    LAST_NAME -> {
                        binding.lastNameInputLayout.error = error
                    }
                    FIRST_NAME -> {
                        binding.firstNameInputLayout.error = error
                    }
                    EMAIL -> {
                        binding.emailInputLayout.error = error
                    }
                    DATE_OF_BIRTH -> {
                        binding.dobInputLayout.error = error
                    }
                    PHONE_NUMBER -> {
                        binding.phoneNumberInputLayout.error = error
                    }
                    PASSWORD -> {
                        binding.passwordInputLayout.error = error
                    }
                    CONFIRM_PASSWORD -> {
                        binding.confirmPasswordInputLayout.error = error
                    }
                }
            }
        }
    }

    protected override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The renderer is bound before the views below are configured. Since every stream is lazy,
        // any stream the presenter reads during bind is built at that moment.
        factory.create(notifier).bind(this)
        binding.percentBar.set(25)

        binding.countryAutoCompleteTextView.apply {
            // Suggestions come from Country.countryNames, shown in the dropdown row layout.
            val adapter = ArrayAdapter(this.context, R.layout.view_holder_dropdown, Country.countryNames)
            this.setAdapter(adapter)
        }
    }

    private fun getErrorText(state: CreateAccountState.SetInputErrorState): String? {
        // With valid = true the result is null, clearing the field's error. With valid = false the
        // string resource in the input's messageRes is looked up.
        return if (state.valid) null else getString(state.input.messageRes)
    }

    @Parcelize
    data class Extra(
        val email: String,
        val phone: String,
    ) : Parcelable
}
