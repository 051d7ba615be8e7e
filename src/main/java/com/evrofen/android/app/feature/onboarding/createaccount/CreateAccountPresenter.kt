/*
 * Drives the create-account form: each renderer input stream is paired with the latest
 * Verification snapshot, an updater builds the next snapshot, and a handler emits a per-field
 * error state and writes the snapshot back into verificationSubject. That subject is the state
 * every chain shares, so each edit builds on the ones before it. A combined validator toggles the
 * continue button, and the create click runs sign-up, whose result either shows an error or moves
 * on to email verification. Every subscription is bound to renderDisposable and ends with that
 * scope.
 */
package com.evrofen.android.app.feature.onboarding.createaccount

import android.util.Patterns
import com.evrofen.android.app.feature.onboarding.createaccount.CreateAccountState.DefaultState
import com.evrofen.android.client.request.Verification
import unnamed.ActivityNavigator
import unnamed.AnalyticsManager
import unnamed.AppNavigator
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.BehaviorSubject
import unnamed.ConfirmPasswordChangeAction
import unnamed.ConfirmPasswordUpdater
import unnamed.CountryOfResidenceConsumer
import unnamed.CountryOfResidenceHandler
import unnamed.CountryOfResidenceUpdater
import unnamed.CreateAccountRenderer
import unnamed.CreateAccountValidator
import unnamed.CreateClickAction
import unnamed.CreateClickUpdater
import unnamed.CreateFlatMapper
import unnamed.DateOfBirthChangeAction
import unnamed.DateOfBirthUpdater
import unnamed.EmailChangeAction
import unnamed.EmailUpdater
import unnamed.FirstNameChangeAction
import unnamed.FirstNameUpdater
import unnamed.LastNameChangeAction
import unnamed.LastNameUpdater
import unnamed.MarketInsightsChangeAction
import unnamed.MarketInsightsConsumer
import io.reactivex.Observable
import unnamed.PasswordChangeAction
import unnamed.VerificationPasswordUpdater
import unnamed.PhoneCountryCodeChangeAction
import unnamed.PhoneCountryCodeConsumer
import unnamed.PhoneCountryCodeUpdater
import unnamed.PhoneNumberChangeAction
import unnamed.PhoneNumberUpdater
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.schedulers.Schedulers
import unnamed.BasePresenter
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.VerificationLambda
import unnamed.VerificationSubscribeCopier

class CreateAccountPresenter(navigator: ActivityNavigator,
                             internal val userManager: UserManager,
                             internal val preferencesManager: UserPreferences,
                             internal val analyticsManager: AnalyticsManager):
        BasePresenter<CreateAccountRenderer, CreateAccountState>(DefaultState()) {

    /**
     * Builds a presenter around the given ActivityNavigator; how the other three dependencies are
     * supplied is up to the implementation.
     */
    interface Factory {
        fun create(activity: ActivityNavigator):
                CreateAccountPresenter
    }

    /**
     * The ActivityNavigator passed in is kept under its AppNavigator type; SignUpResultHandler
     * uses it to open email verification and to close the screen.
     */
    internal val navigator: AppNavigator = navigator

    /**
     * Starts as an empty Verification so every withLatestFrom below has a value from the first
     * event, since withLatestFrom drops upstream items until its other source has emitted.
     * Handlers push each updated snapshot back with onNext.
     */
    internal val verificationSubject = BehaviorSubject.createDefault(Verification())

    /**
     * An empty string is rejected before the Android email pattern runs; otherwise the whole
     * string must match the pattern, not only a part of it.
     */
    internal fun isValidEmail(email: String) = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(
        email
    ).matches()

    /**
     * Returns false for a null or empty number and for any number the phone library cannot parse;
     * true comes only from a parsed number that the library judges valid.
     */
    internal fun isValidPhone(phoneNumber: String?, countryCode: String?): Boolean {
        var isValidNumber = false
        phoneNumber?.takeIf { it.isNotEmpty() }?.let {
            try {
                val phoneNumberUtil = PhoneNumberUtil.getInstance();
                // countryCode acts as the default region: a number written with a leading plus
                // carries its own country code, while a national number is read against this
                // region and fails to parse when the region is null.
                val phoneNumberProto = phoneNumberUtil.parse(phoneNumber, countryCode)
                isValidNumber = phoneNumberUtil.isValidNumber(phoneNumberProto)
            } catch (err: Exception) {
                // a number that cannot be parsed counts as invalid
            }
        }

        return isValidNumber
    }

    override fun bind(renderer: CreateAccountRenderer) {
        super.bind(renderer)

        // Pattern used by most chains below: withLatestFrom passes the event and the current
        // snapshot to the updater, doOnNext runs a side action on the result, and then the
        // subscriber runs. The field handlers in this package emit an error state and write the
        // snapshot back. Side actions always run before the subscriber.
        autoDisposable(
            renderDisposable,
            renderer.phoneCountryCodeItemClicks()
                .withLatestFrom(verificationSubject, PhoneCountryCodeUpdater.instance)
                .doOnNext(PhoneCountryCodeChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(PhoneCountryCodeConsumer(this))

        autoDisposable(
            renderDisposable,
            renderer.countryTextChangesStream()
            .withLatestFrom(verificationSubject, CountryOfResidenceUpdater.instance)
            .doOnNext(CountryOfResidenceHandler(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(CountryOfResidenceConsumer(this))

        // This chain yields a Verification paired with the chosen BirthDate.
        // DateOfBirthChangeAction, BirthDateUpdateHandler and DateOfBirthHandler receive the same
        // pair in that order, so the date is shown before the age check stores the snapshot.
        autoDisposable(
            renderDisposable,
            renderer.dateOfBirthSelections()
            .withLatestFrom(verificationSubject, DateOfBirthUpdater.instance)
            .doOnNext(DateOfBirthChangeAction(this))
            .doOnNext(BirthDateUpdateHandler(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(DateOfBirthHandler(this))

        autoDisposable(
            renderDisposable,
            renderer.firstNameChanges()
            .withLatestFrom(verificationSubject, FirstNameUpdater.instance)
            .doOnNext(FirstNameChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(FirstNameHandler(this))

        autoDisposable(
            renderDisposable,
            renderer.lastNameChanges()
            .withLatestFrom(verificationSubject, LastNameUpdater.instance)
            .doOnNext(LastNameChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(LastNameHandler(this))

        autoDisposable(
            renderDisposable,
            renderer.emailChanges()
            .withLatestFrom(verificationSubject, EmailUpdater.instance)
            .doOnNext(EmailChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(EmailHandler(this))

        autoDisposable(
            renderDisposable,
            renderer.phoneNumberChanges()
            .withLatestFrom(verificationSubject, PhoneNumberUpdater.instance)
            .doOnNext(PhoneNumberChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(PhoneNumberHandler(this))

        autoDisposable(
            renderDisposable,
            renderer.passwordChanges()
            .withLatestFrom(verificationSubject, VerificationPasswordUpdater)
            .doOnNext(PasswordChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(PasswordHandler(this))

        autoDisposable(
            renderDisposable,
            renderer.confirmPasswordChanges()
            .withLatestFrom(verificationSubject, ConfirmPasswordUpdater.instance)
            .doOnNext(ConfirmPasswordChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(ConfirmPasswordHandler(this))

        autoDisposable(
            renderDisposable,
            renderer.marketInsightsChanges()
            .withLatestFrom(verificationSubject, VerificationSubscribeCopier)
            .doOnNext(MarketInsightsChangeAction(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(MarketInsightsConsumer(this))

        // A tap on the date-of-birth field is not combined with the snapshot; UnitEventHandler
        // only emits InitialState.
        autoDisposable(
            renderDisposable,
            renderer.dobClicksStream(),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(UnitEventHandler(this))

        // combineLatest emits only after all seven sources have emitted once, so no
        // continue-button state is sent until every listed text stream has produced a value. After
        // that, any change reruns CreateAccountValidator, including each snapshot a handler writes
        // back to verificationSubject, and its Boolean goes to BooleanEventHandler.
        autoDisposable(
                renderDisposable,
                Observable.combineLatest(
                        renderer.firstNameChanges(),
                        renderer.lastNameChanges(),
                        renderer.emailChanges(),
                        renderer.phoneNumberChanges(),
                        renderer.passwordChanges(),
                        renderer.confirmPasswordChanges(),
                        verificationSubject,
                        CreateAccountValidator(this)),
                "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(BooleanEventHandler(this))

        // flatMapSingle starts a sign-up Single for every click and merges their results, so
        // repeated clicks can each produce a result, each paired with its snapshot for
        // SignUpResultHandler. The subscription that follows hands every snapshot, starting with
        // the initial empty one, to VerificationLambda on an io scheduler thread.
        autoDisposable(
            renderDisposable,
            renderer.createClickStream()
            .withLatestFrom(verificationSubject, CreateClickUpdater.instance)
            .doOnNext(CreateClickAction(this))
            .flatMapSingle(CreateFlatMapper(this)),
            "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(SignUpResultHandler(this))

        // Subscribe to value changes of the Verification instance.
        autoDisposable(
                renderDisposable,
                verificationSubject.observeOn(Schedulers.io()),
                "this.`as`(AutoDispose.autoDisposable(provider))"
        ).subscribe(VerificationLambda(this))
    }

    /**
     * The upstream ended with the scope: `upstream.as(AutoDispose.autoDisposable(scope))`;
     * expressionText names that call in the null check.
     */
    private fun <T : Any> autoDisposable(
        scope: com.uber.autodispose.ScopeProvider,
        upstream: Observable<T>,
        expressionText: String
    ): com.uber.autodispose.ObservableSubscribeProxy<T> =
        checkNotNull(upstream.`as`(AutoDispose.autoDisposable<T>(scope))) { expressionText }
}
