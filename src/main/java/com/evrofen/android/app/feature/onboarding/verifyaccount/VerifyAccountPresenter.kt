/*
 * Drives the account-verification screen: bind loads the stored identity, then wires each view
 * input into an Rx chain whose outcome is a VerifyAccountAction state. Field edits fold into one
 * shared temporary-identity relay, and that relay, checked against the loaded requirements,
 * decides whether continue is enabled. A continue click turns loading on, then submits the latest
 * identity together with the latest passport and proof photo URIs. The result either opens the
 * home tab or shows an error. Passport and proof photos follow parallel flows of gallery picks,
 * camera permission requests, captures and URI relays that redisplay the chosen image.
 */
package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.content.Intent
import android.net.Uri
import com.evrofen.android.client.model.IdentityStatus
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import unnamed.ActivityNavigator
import unnamed.IdentityAddressUpdater
import unnamed.ResidentialAddressHandler2
import unnamed.TemporaryIdentityHandler
import unnamed.AnalyticsManager
import unnamed.AppNavigator
import unnamed.BasePresenter
import unnamed.AccountPurposeMerger
import unnamed.AccountPurposeSubscriber
import unnamed.CameraPermissionLambda
import unnamed.CityMerger
import unnamed.IndivIdConfirmedLambda
import unnamed.IdentityStateCopier
import unnamed.ContinueButtonCheck
import unnamed.CountryMerger
import unnamed.PassportMerger
import unnamed.PassportSubscriber
import unnamed.Either
import unnamed.EventBus
import unnamed.IdentityManager
import unnamed.IdentitySubmitter
import unnamed.Option
import unnamed.PassportImageSubscriber
import unnamed.PassportPhotoSubscriber
import unnamed.PassportPhotoUriInitializer
import unnamed.PassportUploadSubscriber
import unnamed.PassportUriReplayInitializer
import unnamed.PermissionRequestHandler
import unnamed.ImageUriProvider
import unnamed.PostalCodeMerger
import unnamed.ProofImageSubscriber
import unnamed.ProofPhotoSubscriber
import unnamed.ProofPhotoUriInitializer
import unnamed.ProofUploadSubscriber
import unnamed.ProofUriRelayInitializer
import unnamed.RequirementsRelayInitializer
import unnamed.SubmitIdentityMerger
import unnamed.TaxIdMerger
import unnamed.TaxIdSubscriber
import unnamed.TemporaryIdentityRelayFactory
import unnamed.UserPreferences
import unnamed.VerifyAccountView

/**
 * Starts from an empty DefaultState. The handler classes in this package take this presenter and
 * change what the view renders by calling emitState on it.
 */
class VerifyAccountPresenter(
    intent:  Intent,
    val navigator:  ActivityNavigator,
    val permissionManager:  PermissionRequestHandler,
    val eventBus:  EventBus,
    val identityManager:  IdentityManager,
    val userPreferencesManager:  UserPreferences,
    val analyticsManager:  AnalyticsManager,
    val photoUriFactory:  ImageUriProvider
) : BasePresenter<VerifyAccountView, VerifyAccountAction>(VerifyAccountAction.DefaultState()) {

  /**
   * Built on first access, which happens inside bind. That single instance is shared by every
   * field chain, the continue-button check and the submit chain, so they all read the same draft
   * identity.
   */
  val temporaryIdentityRelay by lazy(TemporaryIdentityRelayFactory(this))
  val passportPhotoUri by lazy(PassportPhotoUriInitializer(this))
  val proofPhotoUri by lazy(ProofPhotoUriInitializer(this))
  /**
   * Latest passport photo URI as an Option. The submit chain and passport captures read it, and
   * PassportUriHandler displays each value it emits.
   */
  val passportUriReplay by lazy(PassportUriReplayInitializer)
  /**
   * Same role for the proof photo: it is read by submit and proof captures and displayed by
   * ProofPhotoCallback.
   */
  val proofUriRelay by lazy(ProofUriRelayInitializer)
  /**
   * Written only in bind's doOnSuccess, from the stored identity, and read only by the
   * continue-button check.
   */
  private val requirementsRelay by lazy(RequirementsRelayInitializer)

  /**
   * Every subscription below is scoped with AutoDispose to renderDisposable, so all chains stop
   * together when that scope ends.
   */
  override fun bind(renderer:  VerifyAccountView) {
        super.bind(renderer)

        // Loads the stored identity; an approved one skips verification, otherwise its requirements are shown
        identityManager
            .current()
            .doOnSuccess {
                // The Right value destructures into status and requirements. The status is
                // persisted, and the requirements feed the relay that gates the continue button. A
                // Left skips both steps here and is shown as an error in subscribe.
                it.rightOrNull()?.let { (status, requirements) ->
                    userPreferencesManager.setIdentityStatus(status)
                    requirementsRelay.accept(requirements)
                }
                Unit
  }
 .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe {   when (it) {

                is Either.Left -> it.leftValue.let { error ->
                    emitState(VerifyAccountAction.DefaultState( error = error.error)
                    )
                }
                is Either.Right -> {
                    it.rightValue.let { identity ->
                        when (identity.status) {
                            // An approved identity leaves the screen without emitting any state.
                            // Every other status renders its requirements along with the
                            // identity's country code.
                            IdentityStatus.APPROVED -> AppNavigator.DefaultNavigation.openHomeTab( navigator )
                            else -> emitState(VerifyAccountAction.SetRequirementsAction( countryCode = identity.identity.countryCode, requirements = identity.requirements)
                            )
                        }
                    }
                }
            }
  }


        // Each field's text is merged into the latest temporary identity and passed to
        // TemporaryIdentityHandler before reaching the subscriber. With withLatestFrom, any text
        // that arrives before the identity relay has emitted is dropped.
        renderer.accountPurposeTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(AccountPurposeMerger))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(AccountPurposeSubscriber(this))

        renderer.passportTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(PassportMerger))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PassportSubscriber(this))

        renderer.provinceTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(IdentityStateCopier))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ResidentialAddressHandler2(this))

        renderer.addressTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(IdentityAddressUpdater))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ResidentialAddressHandler2(this))

        renderer.cityTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(CityMerger))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ResidentialAddressHandler2(this))

        // State edits reuse IdentityStateCopier, the same merge function as province edits.
        renderer.stateTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(IdentityStateCopier))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ResidentialAddressHandler2(this))

        // The country chain also updates state-field visibility. That check runs after
        // TemporaryIdentityHandler, on the same merged identity.
        renderer.countryTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(CountryMerger))
            .doOnNext(TemporaryIdentityHandler(this))
            .doOnNext(UsCountryCheck(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ResidentialAddressHandler2(this))

        renderer.zipCodeTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(PostalCodeMerger))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ResidentialAddressHandler2(this))

        renderer.ssnTextChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(TaxIdMerger))
            .doOnNext(TemporaryIdentityHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaxIdSubscriber(this))

            // Every change to the draft identity is checked against the latest requirements, and
            // the Boolean result goes to ConsentHandler on the main thread. Until bind's load has
            // pushed requirements, identity changes leave the button untouched.
            temporaryIdentityRelay
                .withLatestFrom(requirementsRelay, BiFunction(ContinueButtonCheck))
  .observeOn(AndroidSchedulers.mainThread())

            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ConsentHandler(this))

        // Order matters here. Loading is turned on first, then the click is paired with the latest
        // identity and both photo URIs, then submitted through flatMapSingle. A click is dropped
        // if any of those three sources has not emitted yet. Because ErrorHandler runs with
        // doAfterNext, VerificationResultHandler handles each result first, and loading is turned
        // off afterwards.
        renderer.continueClicks()
          .doOnNext(RetryHandler(this))
          .doOnNext(IndivIdConfirmedLambda(this))
          .withLatestFrom(
                  temporaryIdentityRelay,
                  passportUriReplay,
                  proofUriRelay,
                  Function4(SubmitIdentityMerger)
          )
  .flatMapSingle(IdentitySubmitter(this))
          .doAfterNext(ErrorHandler(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(VerificationResultHandler(this))
        // Gallery-selection clicks for the passport and proof photos go straight to their upload
        // subscribers.
        renderer.passportSelectPhotoClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PassportUploadSubscriber(this))
        renderer.proofSelectPhotoClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ProofUploadSubscriber(this))
        // Every passport URI emitted, including ones from camera or gallery, is pushed to the view
        // through PassportUriHandler.
        passportUriReplay.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe(PassportUriHandler(this))
        renderer.passportImageClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PassportImageClickHandler(this))

        renderer.proofImageClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ProofImageClickHandler(this))
        // Proof URIs are displayed by their own callback, mirroring the passport flow above.
        proofUriRelay.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe(ProofPhotoCallback(this))

        // Each camera click is mapped through CameraPermissionLambda, and the outcome is observed
        // on the main thread before PassportPermissionCallback reacts to it.
        renderer.passportCameraClicks()
                .flatMap(CameraPermissionLambda(this))
                .observeOn(AndroidSchedulers.mainThread())
    
                .`as`(AutoDispose.autoDisposable(renderDisposable))
                .subscribe(PassportPermissionCallback(this))

        renderer.passportPhotoSelects()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PassportPhotoSubscriber(this))
    
            // A finished capture carries no data of its own, so it is replaced by the latest
            // passport URI. A capture that arrives before any URI has been emitted is dropped.
            renderer.passportCameraCaptures()
                    .withLatestFrom( passportUriReplay, BiFunction { _: Unit, uri: Option<Uri> -> uri }
    )
                    .`as`(AutoDispose.autoDisposable(renderDisposable))
                    .subscribe(PassportImageSubscriber(this))

        // The proof camera flow mirrors the passport one, with proof-specific callbacks.
        renderer.proofCameraClicks()
                .flatMap(CameraPermissionLambda(this))
                .observeOn(AndroidSchedulers.mainThread())
    
                .`as`(AutoDispose.autoDisposable(renderDisposable))
                .subscribe(ProofPermissionCallback(this))

        renderer.proofPhotoSelects()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ProofPhotoSubscriber(this))
    
            // Same pairing as the passport capture, reading the latest proof URI instead.
            renderer.proofCameraCaptures()
                    .withLatestFrom( proofUriRelay, BiFunction { _: Unit, uri: Option<Uri> -> uri }
    )
                    .`as`(AutoDispose.autoDisposable(renderDisposable))
                    .subscribe(ProofImageSubscriber(this))
    }

  /**
   * Only intent, navigator and permission handler are parameters, so an implementation must supply
   * the remaining constructor dependencies itself.
   */
  interface Factory{
      fun create(intent:Intent,navigator:  ActivityNavigator,permissionManager:  PermissionRequestHandler) : VerifyAccountPresenter
  }
}
