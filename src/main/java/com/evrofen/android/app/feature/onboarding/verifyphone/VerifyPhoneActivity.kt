/*
 * Phone verification screen that acts as the renderer for a VerifyPhonePresenter. onCreate builds
 * the presenter from the injected factory and binds it to this activity. The presenter then pulls
 * user input through the renderer methods and pushes ViewState values back into render. Each input
 * stream is created lazily on its first request, so view wiring such as adapters, watchers and the
 * initial selection happens only then.
 */
package com.evrofen.android.app.feature.onboarding.verifyphone

import android.os.Bundle
import android.os.Parcelable
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import java.util.Locale
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.parcelize.Parcelize
import io.reactivex.Observable
import com.jakewharton.rxbinding2.internal.AnyToUnit
import unnamed.ViewBindingDelegate
import unnamed.Country
import unnamed.CountryCodeAdapter
import unnamed.CountryComparator
import com.jakewharton.rxbinding2.widget.RxAdapterView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.view.RxView
import unnamed.UnsupportedRegionDialogFragment
import unnamed.VerifyPhoneRenderer
import unnamed.rawTextChanges
import com.evrofen.android.R
import com.evrofen.android.databinding.ActivityVerifyPhoneBinding

class VerifyPhoneActivity : Hilt_VerifyPhoneActivity(), VerifyPhoneRenderer {

    /**
     * Parcelable holder for a phone string, so it can travel inside a Bundle or Intent.
     */
    @Parcelize data class Extra(val phone: String): Parcelable
    @Inject lateinit var factory: VerifyPhonePresenter.Factory
    val binding by ViewBindingDelegate(ActivityVerifyPhoneBinding::class.java, this)

    /**
     * Built once on first access with one Country per ISO country code, sorted by
     * CountryComparator; NONE skips locking, so only touch it from the main thread.
     */
    val countryAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CountryCodeAdapter(
            this,
            Locale.getISOCountries()
                .map { Country(it) }
                .sortedWith(CountryComparator())
        )
    }

    /**
     * Each lazy source is built once, so every call to its renderer method returns the same
     * Observable instance.
     */
    private val continueClicksSource by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.continueButton).map(AnyToUnit) }
    private val resendClicksSource by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.resendButton).map(AnyToUnit) }
    private val wrongNumberClicksSource by lazy(LazyThreadSafetyMode.NONE) { RxView.clicks(binding.wrongNumberButton).map(AnyToUnit) }
    /**
     * Copying to String gives later operators a snapshot rather than the EditText's live, mutable
     * text.
     */
    private val smsTextChangesSource by lazy(LazyThreadSafetyMode.NONE) { RxTextView.textChanges(binding.smsEditText).map(CharSequenceToString.instance) }
    /**
     * The formatting watcher is attached inside the lazy so it is added once; attaching it on
     * every call would stack watchers.
     */
    private val phoneNumberChangesSource by lazy(LazyThreadSafetyMode.NONE) {
        binding.phoneNumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.phoneNumberEditText.rawTextChanges()
    }
    /**
     * The adapter and default selection are set before itemSelections is created, because that
     * stream emits the current selection on subscribe; the first emitted Country is therefore the
     * default one.
     */
    private val countryCodeItemClicksSource by lazy(LazyThreadSafetyMode.NONE) {
        binding.countryCodeSpinner.adapter = countryAdapter
        binding.countryCodeSpinner.setSelection(countryAdapter.indexOfDefaultCountry())
        // Spinner positions are mapped to the selected country
        val itemLookup: (Int) -> Country = CountryItemLookup(this)
        RxAdapterView.itemSelections(binding.countryCodeSpinner).map(itemLookup)
    }

    override fun continueClicks(): Observable<Unit> = continueClicksSource
    override fun wrongNumberClicks(): Observable<Unit> = wrongNumberClicksSource
    override fun resendClicks(): Observable<Unit> = resendClicksSource
    override fun smsTextChanges(): Observable<String> = smsTextChangesSource
    override fun phoneNumberChanges(): Observable<String> = phoneNumberChangesSource
    override fun phoneCountryCodeItemClicks(): Observable<Country> = countryCodeItemClicksSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, where Hilt injects factory; reading it earlier would fail on
        // the uninitialized lateinit.
        factory.create(intent, notifier).bind(this)
        binding.percentBar.set(50)
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Default -> {
                // A null error or message is skipped, and when both are present both toasts
                // appear.
                viewState.error?.let(::showWarningToast)
                viewState.message?.let(::showInfoToast)
            }
            is ViewState.SetPhone -> binding.messageTextView.text = getString(R.string.activity_verify_phone_message, viewState.phone)
            is ViewState.ShowWrongNumberView -> {
                // show=true switches to child 1 and hides resend; show=false returns to child 0
                // and shows resend again.
                binding.viewPager.displayedChild = if (viewState.show) 1 else 0
                binding.resendButton.visibility = if (viewState.show) View.GONE else View.VISIBLE
            }
            is ViewState.ShowVerifyView -> UnsupportedRegionDialogFragment().show(supportFragmentManager, "unsupported_region")
        }
    }
}
