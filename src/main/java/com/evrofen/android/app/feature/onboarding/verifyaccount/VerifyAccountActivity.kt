/*
 * Collects the identity-verification form (account purpose, country, address, SSN, passport and
 * proof-of-residence images) and hands each user input to a presenter as RxJava streams, while the
 * presenter drives the screen back through render. onCreate builds the presenter from the factory,
 * binds it to this view, then fills the three dropdowns. The presenter pulls the Observable
 * getters, whose streams are created lazily on first call. Camera and gallery results arrive in
 * onActivityResult and are pushed into BehaviorRelays that the same getters expose, so image
 * events travel the same path as clicks and text.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.jakewharton.rxrelay2.BehaviorRelay
import com.evrofen.android.R
import com.evrofen.android.client.model.AccountPurpose
import com.evrofen.android.client.response.IdentityRequirement
import com.evrofen.android.databinding.ActivityVerifyAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.Country
import unnamed.SsnTextWatcher
import unnamed.VerifyAccountView
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class VerifyAccountActivity : Hilt_VerifyAccountActivity(), VerifyAccountView {

    /**
     * lateinit, so reading it before Hilt has injected it throws
     * UninitializedPropertyAccessException; onCreate relies on it being set when the presenter is
     * created.
     */
    @Inject
    lateinit var factory: VerifyAccountPresenter.Factory

    /**
     * Every lazy stream, render branch and adapter setup reads its views through this single
     * binding.
     */
    val binding: ActivityVerifyAccountBinding by ViewBindingDelegate(ActivityVerifyAccountBinding::class.java, this)

    /**
     * Built on the first getter call and then cached, so the presenter always receives the same
     * Observable; LazyThreadSafetyMode.NONE assumes main-thread access only. skipInitialValue
     * drops the text present at subscription, so only later edits or dropdown picks are emitted.
     */
    private val accountPurposeTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.purposeAutoCompleteTextView.textChanges().skipInitialValue().map { it.toString() }
    }

    /**
     * Autofill hints are cleared once, as a side effect of the first access; like purpose, the
     * current text is skipped and only later changes are emitted.
     */
    private val countryTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.countryAutoCompleteTextView.setAutofillHints(null)
        binding.countryAutoCompleteTextView.textChanges().skipInitialValue().map { it.toString() }
    }

    /**
     * Unlike the dropdown fields, there is no skipInitialValue here: subscribing emits the current
     * text at once, for example an empty string for a blank field, before any typing. City, zip
     * code, SSN and passport behave the same way.
     */
    private val addressTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.addressEditText.textChanges().map { it.toString() }
    }

    private val cityTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.cityEditText.textChanges().map { it.toString() }
    }

    private val stateTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.stateAutoCompleteTextView.setAutofillHints(null)
        binding.stateAutoCompleteTextView.textChanges().skipInitialValue().map { it.toString() }
    }

    /**
     * Province also skips its initial value, so a province field the user never touches emits
     * nothing at all.
     */
    private val provinceTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.provinceEditText.textChanges().skipInitialValue().map { it.toString() }
    }

    private val zipCodeTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.zipCodeEditText.textChanges().map { it.toString() }
    }

    /**
     * The SsnTextWatcher is attached inside the lazy block, so it is added exactly once no matter
     * how many times ssnTextChanges is called.
     */
    private val ssnTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.ssnEditText.addTextChangedListener(SsnTextWatcher(binding.ssnEditText))
        binding.ssnEditText.textChanges().map { it.toString() }
    }

    private val passportTextChanges: Observable<String> by lazy(LazyThreadSafetyMode.NONE) {
        binding.passportEditText.textChanges().map { it.toString() }
    }

    private val passportCameraClicks by lazy(LazyThreadSafetyMode.NONE) { binding.passportCameraButton.clicks() }

    /**
     * A BehaviorRelay rather than a view stream: onActivityResult pushes into it, and it replays
     * the latest value to any new subscriber, so a capture that lands before the presenter
     * subscribes is still delivered. It uses the default synchronized lazy.
     */
    private val passportCameraCaptures by lazy { BehaviorRelay.create<Unit>() }

    private val passportSelectPhotoClicks by lazy(LazyThreadSafetyMode.NONE) { binding.passportSelectPhotoButton.clicks() }

    /**
     * Holds the Uri picked from the gallery for the passport and replays the last pick to late
     * subscribers.
     */
    private val passportPhotoSelects by lazy { BehaviorRelay.create<Uri>() }

    /**
     * Clicks on the proof image view itself, exposed through proofImageClicks below.
     */
    private val proofLocationClicks by lazy(LazyThreadSafetyMode.NONE) { binding.proofImageView.clicks() }

    private val passportImageClicks by lazy(LazyThreadSafetyMode.NONE) { binding.passportImageView.clicks() }

    private val proofCameraClicks by lazy(LazyThreadSafetyMode.NONE) { binding.proofCameraButton.clicks() }

    private val proofCameraCaptures by lazy { BehaviorRelay.create<Unit>() }

    private val proofSelectPhotoClicks by lazy(LazyThreadSafetyMode.NONE) { binding.proofSelectPhotoButton.clicks() }

    private val proofPhotoSelects by lazy { BehaviorRelay.create<Uri>() }

    private val continueClicks by lazy(LazyThreadSafetyMode.NONE) { binding.continueButton.clicks() }

    /**
     * Each getter returns the cached lazy value instead of building a new stream, so repeated
     * calls share one underlying view listener.
     */
    override fun accountPurposeTextChanges(): Observable<String> = accountPurposeTextChanges

    override fun countryTextChanges(): Observable<String> = countryTextChanges

    override fun addressTextChanges(): Observable<String> = addressTextChanges

    override fun cityTextChanges(): Observable<String> = cityTextChanges

    override fun stateTextChanges(): Observable<String> = stateTextChanges

    override fun provinceTextChanges(): Observable<String> = provinceTextChanges

    override fun zipCodeTextChanges(): Observable<String> = zipCodeTextChanges

    override fun ssnTextChanges(): Observable<String> = ssnTextChanges

    override fun passportTextChanges(): Observable<String> = passportTextChanges

    override fun passportCameraClicks(): Observable<Unit> = passportCameraClicks

    /**
     * onActivityResult casts this result back to BehaviorRelay, which works only while the getter
     * returns the relay itself rather than a derived Observable.
     */
    override fun passportCameraCaptures(): Observable<Unit> = passportCameraCaptures

    override fun passportSelectPhotoClicks(): Observable<Unit> = passportSelectPhotoClicks

    override fun passportPhotoSelects(): Observable<Uri> = passportPhotoSelects

    override fun passportImageClicks(): Observable<Unit> = passportImageClicks

    override fun proofCameraClicks(): Observable<Unit> = proofCameraClicks

    override fun proofCameraCaptures(): Observable<Unit> = proofCameraCaptures

    override fun proofSelectPhotoClicks(): Observable<Unit> = proofSelectPhotoClicks

    override fun proofPhotoSelects(): Observable<Uri> = proofPhotoSelects

    override fun proofImageClicks(): Observable<Unit> = proofLocationClicks

    override fun continueClicks(): Observable<Unit> = continueClicks

    /**
     * The when is used as an expression of type Unit; the else branch makes any action not listed
     * here a no-op.
     */
    override fun render(state: VerifyAccountAction) = when (state) {
        is VerifyAccountAction.DefaultState -> {
            // Message and error are independent: a state carrying both shows an info toast and
            // then a warning toast.
            state.message?.let {
                showInfoToast(it)
            }
            state.error?.let {
                showWarningToast(it)
            }
            binding.progressBar.visibility = if (state.loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        is VerifyAccountAction.EnableContinueButtonAction -> {
            binding.continueButton.isEnabled = state.enabled
        }
        is VerifyAccountAction.SetRequirementsAction -> {
            // get the requirement from the action
            val requirements = state.requirements
            // Only the exact string "US" counts; any other code, including lowercase "us", takes
            // the non-US path.
            val isUS = state.countryCode == "US"
            // the state should be displayed ONLY if the country code is US
            // the province should be displayed if the country code is not US
            binding.stateTextInputLayout.visibility = if (isUS) View.VISIBLE else View.GONE
            // State and province are always set to opposites, so exactly one of the two is shown.
            binding.provinceTextInputLayout.visibility = if (isUS) View.GONE else View.VISIBLE
            // the address should be displayed if the address is required
            // the proof should be displayed if the proof is required
            // the purpose should be displayed if the purpose is required
            binding.addressLinearLayout.visibility = if (requirements.contains(
                    IdentityRequirement.ADDRESS_REQUIRED
                )
            ) View.VISIBLE else View.GONE
            // Example: country "CA" with requirements {ID_REQUIRED, ADDRESS_REQUIRED} shows
            // province, address and passport, and hides state, proof, purpose, SSN and passport
            // upload.
            binding.proofLinearLayout.visibility = if (requirements.contains(
                    IdentityRequirement.POR_UPLOAD_REQUIRED
                )
            ) View.VISIBLE else View.GONE
            binding.purposeTextInputLayout.visibility = if (requirements.contains(
                    IdentityRequirement.ACCOUNT_PURPOSE_REQUIRED
                )
            ) View.VISIBLE else View.GONE
            // if the country code is US
            if (isUS) {
                // show ssn and passport fields
                // the ssn should be displayed if the ssn is required
                // the passport should be displayed if the id is required
                binding.ssnLinearLayout.visibility = if (requirements.contains(
                        IdentityRequirement.SSN_REQUIRED
                    )
                ) View.VISIBLE else View.GONE
                // SSN is shown only for US with SSN_REQUIRED; outside the US it stays hidden even
                // when SSN_REQUIRED is in the set.
                binding.passportLinearLayout.visibility = if (requirements.contains(
                        IdentityRequirement.ID_REQUIRED
                    )
                ) View.VISIBLE else View.GONE
            } else {
                // show only the passport field
                binding.ssnLinearLayout.visibility = View.GONE
                // The passport rule matches the US branch; only the SSN rule depends on the
                // country.
                binding.passportLinearLayout.visibility = if (requirements.contains(
                        IdentityRequirement.ID_REQUIRED
                    )
                ) View.VISIBLE else View.GONE
            }
            // the passport upload should be displayed if the passport upload is required
            binding.passportUploadLinearLayout.visibility = if (requirements.contains(
                    IdentityRequirement.ID_UPLOAD_REQUIRED
                )
            ) View.VISIBLE else View.GONE
        }
        is VerifyAccountAction.SetPassportPhotoAction -> {
            // The preview is made visible before the image is loaded, so a hidden preview appears
            // as soon as a photo is set.
            binding.passportImageView.visibility = View.VISIBLE
            binding.passportImageView.setImageURI(state.uri)
        }
        is VerifyAccountAction.SetProofPhotoAction -> {
            binding.proofImageView.visibility = View.VISIBLE
            binding.proofImageView.setImageURI(state.uri)
        }
        is VerifyAccountAction.SetStateVisibilityAction -> {
            // Same state/province switch as in SetRequirementsAction, but driven directly by a
            // flag; whichever of the two actions is rendered last decides what is shown.
            binding.stateTextInputLayout.visibility = if (state.visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.provinceTextInputLayout.visibility = if (state.visible) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        else -> Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Autofill is then disabled for the whole window including every child field, on top of
        // the per-field setAutofillHints(null) calls. notifier and permissionManager, which are
        // not declared here, are passed to the presenter along with the launching Intent.
        super.onCreate(savedInstanceState)
        // disable autofill
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        // create the presenter
        val presenter = factory.create(intent, notifier, permissionManager)
        // bind the presenter
        presenter.bind(this)
        // The dropdowns are filled after the presenter is bound; their suggestion lists supply the
        // picks that feed the skipInitialValue text streams above.
        val adapter = binding.purposeAutoCompleteTextView.run {
            ArrayAdapter(context, R.layout.view_holder_dropdown, AccountPurpose.DISPLAY_NAMES)
        }
        binding.purposeAutoCompleteTextView.setAdapter(adapter)
        val countryAdapter = binding.countryAutoCompleteTextView.run {
            ArrayAdapter(context, R.layout.view_holder_dropdown, Country.countryNames)
        }
        binding.countryAutoCompleteTextView.setAdapter(countryAdapter)
        val stateAdapter = binding.stateAutoCompleteTextView.run {
            // Reads the US states array through the activity's resources; this list stays the same
            // whichever country is selected.
            val data = this@VerifyAccountActivity.resources.getStringArray(R.array.us_states).toList()
            ArrayAdapter(context, R.layout.view_holder_dropdown, data)
        }
        binding.stateAutoCompleteTextView.setAdapter(stateAdapter)
    }

    /**
     * Uses the deprecated activity-result callback, so each result is matched by the request codes
     * in the companion object.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped entirely, and nothing reaches the presenter.
        if (resultCode == Activity.RESULT_OK) {
            // Only gallery picks use this Uri; camera results are signalled as Unit without
            // reading data.
            val uri: Uri? = data?.data
            when (requestCode) {
                REQUEST_CAMERA_PASSPORT -> {
                    passportCameraCaptures().let {
                        it as BehaviorRelay<Unit>
                    }.accept(Unit)
                }
                REQUEST_GALLERY_PASSPORT -> {
                    // A gallery result without a Uri is ignored rather than emitted, so the relay
                    // never holds null.
                    if (uri != null) {
                        passportPhotoSelects().let {
                            it as BehaviorRelay<Uri>
                        }.accept(uri)
                    }
                }
                REQUEST_CAMERA_POR -> {
                    proofCameraCaptures().let {
                        it as BehaviorRelay<Unit>
                    }.accept(Unit)
                }
                REQUEST_GALLERY_POR -> {
                    if (uri != null) {
                        proofPhotoSelects().let {
                            it as BehaviorRelay<Uri>
                        }.accept(uri)
                    }
                }
            }
        }
    }

    /**
     * Request codes 0 to 3 tell onActivityResult which of the four picker flows returned. They
     * must stay distinct, and whatever launches the camera or gallery has to use these same
     * values.
     */
    companion object {
        const val REQUEST_CAMERA_PASSPORT = 0
        const val REQUEST_GALLERY_PASSPORT = 1
        const val REQUEST_CAMERA_POR = 2
        const val REQUEST_GALLERY_POR = 3
    }

}
