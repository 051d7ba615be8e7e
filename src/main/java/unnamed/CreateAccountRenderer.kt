/*
 * Input side of the create-account form: each method returns one stream of user input. As a
 * Renderer of CreateAccountState, it also receives the state to show.
 */
package unnamed

import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState
import com.evrofen.android.app.model.BirthDate
import io.reactivex.Observable

/**
 * View contract of the create-account form: one stream per field, the date picker, and the
 * create button.
 */
interface CreateAccountRenderer : Renderer<CreateAccountState> {
    fun phoneCountryCodeItemClicks(): Observable<Country>
    fun countryTextChangesStream(): Observable<String>
    fun dateOfBirthSelections(): Observable<BirthDate>
    fun firstNameChanges(): Observable<String>
    fun lastNameChanges(): Observable<String>
    fun emailChanges(): Observable<String>
    fun phoneNumberChanges(): Observable<String>
    fun passwordChanges(): Observable<String>
    fun confirmPasswordChanges(): Observable<String>
    /**
     * The marketing opt-in arrives as a Boolean, unlike the text fields.
     */
    fun marketInsightsChanges(): Observable<Boolean>
    fun dobClicksStream(): Observable<Unit>
    fun createClickStream(): Observable<Unit>
}
