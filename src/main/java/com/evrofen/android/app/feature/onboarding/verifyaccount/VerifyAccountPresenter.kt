package com.evrofen.android.app.feature.onboarding.verifyaccount

import android.content.Intent
import android.net.Uri
import com.evrofen.android.client.model.IdentityStatus
import com.uber.autodispose.AutoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import unnamed.ActivityNavigator
import unnamed.AddressMerger
import unnamed.AddressSubscriber
import unnamed.AddressUpdater
import unnamed.AnalyticsManager
import unnamed.AppNavigator
import unnamed.BasePresenter
import unnamed.BirthDateMerger
import unnamed.BirthDateSubscriber
import unnamed.BirthDateUpdater
import unnamed.CityMerger
import unnamed.CitySubscriber
import unnamed.CityUpdater
import unnamed.ContinueButtonCheck
import unnamed.CountryMerger
import unnamed.CountrySubscriber
import unnamed.CountryUpdater
import unnamed.Either
import unnamed.EventBus
import unnamed.FirstNameMerger
import unnamed.FirstNameSubscriber
import unnamed.FirstNameUpdater
import unnamed.IdentityManager
import unnamed.IdentitySubmitter
import unnamed.LastNameMerger
import unnamed.LastNameSubscriber
import unnamed.LastNameUpdater
import unnamed.Option
import unnamed.PassportCameraRequest
import unnamed.PassportImageSubscriber
import unnamed.PassportPhotoSubscriber
import unnamed.PassportPhotoUriInitializer
import unnamed.PassportRemoveSubscriber
import unnamed.PassportUploadSubscriber
import unnamed.PassportUriReplayInitializer
import unnamed.PermissionRequestHandler
import unnamed.PhotoUriFactory
import unnamed.PostalCodeMerger
import unnamed.PostalCodeSubscriber
import unnamed.PostalCodeUpdater
import unnamed.ProofCameraRequest
import unnamed.ProofImageSubscriber
import unnamed.ProofPhotoSubscriber
import unnamed.ProofPhotoUriInitializer
import unnamed.ProofRemoveSubscriber
import unnamed.ProofUploadSubscriber
import unnamed.ProofUriRelayInitializer
import unnamed.RegionMerger
import unnamed.RegionSubscriber
import unnamed.RegionUpdater
import unnamed.RequirementsRelayInitializer
import unnamed.SubmitClickHandler
import unnamed.SubmitIdentityMerger
import unnamed.TaxIdMerger
import unnamed.TaxIdSubscriber
import unnamed.TaxIdUpdater
import unnamed.TemporaryIdentityRelayFactory
import unnamed.UserPreferences
import unnamed.VerifyAccountView

/**
 * Presenter for the verify-account screen. It starts from DefaultState, and every stream it opens
 * in consume ends with renderDisposable.
 */
class VerifyAccountPresenter(
    intent:  Intent,
    val navigator:  ActivityNavigator,
    val permissionManager:  PermissionRequestHandler,
    val eventBus:  EventBus,
    val identityManager:  IdentityManager,
    val userPreferencesManager:  UserPreferences,
    val analyticsManager:  AnalyticsManager,
    val photoUriFactory:  PhotoUriFactory
) : BasePresenter<VerifyAccountView, VerifyAccountAction>(VerifyAccountAction.DefaultState()) {

  /**
   * The identity being edited. Each form stream below reads its latest value, so edits made before
   * it first emits are dropped.
   */
  val temporaryIdentityRelay by lazy(TemporaryIdentityRelayFactory(this))
  val passportPhotoUri by lazy(PassportPhotoUriInitializer(this))
  val proofPhotoUri by lazy(ProofPhotoUriInitializer(this))
  val passportUriReplay by lazy(PassportUriReplayInitializer)
  val proofUriRelay by lazy(ProofUriRelayInitializer)
  /**
   * Holds the requirements from the stored identity. The continue-button check waits until it has
   * a value.
   */
  private val requirementsRelay by lazy(RequirementsRelayInitializer)

  /**
   * Call super first so renderDisposable and the renderer are set up before any subscription is
   * bound to them.
   */
  override fun bind(renderer:  VerifyAccountView) {
        super.bind(renderer)

        // Loads the stored identity; an approved one skips verification, otherwise its requirements are shown
        identityManager
            .current()
            .doOnSuccess {
                // If there is no stored identity, neither the saved status nor the requirements
                // relay is updated.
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
                            IdentityStatus.APPROVED -> AppNavigator.DefaultNavigation.openHomeTab( navigator )
                            else -> emitState(VerifyAccountAction.SetRequirementsAction( countryCode = identity.identity.countryCode, requirements = identity.requirements)
                            )
                        }
                    }
                }
            }
  }


        // Every field follows the same chain. The change is merged into the latest temporary
        // identity and applied by the updater before the subscriber sees it.
        renderer.firstNameChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(FirstNameMerger))
            .doOnNext(FirstNameUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(FirstNameSubscriber(this))

        renderer.lastNameChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(LastNameMerger))
            .doOnNext(LastNameUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(LastNameSubscriber(this))

        renderer.birthDateChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(BirthDateMerger))
            .doOnNext(BirthDateUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(BirthDateSubscriber(this))

        renderer.addressChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(AddressMerger))
            .doOnNext(AddressUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(AddressSubscriber(this))

        renderer.cityChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(CityMerger))
            .doOnNext(CityUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(CitySubscriber(this))

        renderer.regionChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(RegionMerger))
            .doOnNext(RegionUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(RegionSubscriber(this))

        // The US check runs after CountryUpdater, so state visibility follows the country just
        // applied.
        renderer.countryChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(CountryMerger))
            .doOnNext(CountryUpdater(this))
            .doOnNext(UsCountryCheck(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(CountrySubscriber(this))

        renderer.postalCodeChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(PostalCodeMerger))
            .doOnNext(PostalCodeUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PostalCodeSubscriber(this))

        renderer.taxIdChanges()
            .withLatestFrom(temporaryIdentityRelay, BiFunction(TaxIdMerger))
            .doOnNext(TaxIdUpdater(this))
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(TaxIdSubscriber(this))

            // Recomputes whether continue is enabled on every identity change. Nothing is emitted
            // until requirementsRelay holds a value. State is emitted on the main thread.
            temporaryIdentityRelay
                .withLatestFrom(requirementsRelay, BiFunction(ContinueButtonCheck))
  .observeOn(AndroidSchedulers.mainThread())

            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ConsentHandler(this))

        // Loading is shown before the click handler runs. The click only reaches IdentitySubmitter
        // once the identity relay and both Uri relays have each emitted.
        renderer.submitClicks()
          .doOnNext(RetryHandler(this))
          .doOnNext(SubmitClickHandler(this))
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
        renderer.passportUploadClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PassportUploadSubscriber(this))
        renderer.proofUploadClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ProofUploadSubscriber(this))
        // Shows the passport photo whenever the Uri relay holds a Uri.
        passportUriReplay.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe(PassportUriHandler(this))
        renderer.passportRemoveClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PassportRemoveSubscriber(this))

        renderer.proofRemoveClicks()
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ProofRemoveSubscriber(this))
        proofUriRelay.`as`(AutoDispose.autoDisposable(renderDisposable)).subscribe(ProofUriHandler(this))

        // Camera requests are mapped before the handler runs. The result is moved to the main
        // thread because the handler touches the UI.
        renderer.passportCameraClicks()
                .flatMap(PassportCameraRequest(this))
                .observeOn(AndroidSchedulers.mainThread())
    
                .`as`(AutoDispose.autoDisposable(renderDisposable))
                .subscribe(PassportCameraHandler(this))

        renderer.passportPhotoPicked()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(PassportPhotoSubscriber(this))
    
            // A capture carries no data, so it is paired with the latest passport Uri. A capture
            // made before any Uri was emitted is dropped.
            renderer.passportImageCaptured()
                    .withLatestFrom( passportUriReplay, BiFunction { _: Unit, uri: Option<Uri> -> uri }
    )
                    .`as`(AutoDispose.autoDisposable(renderDisposable))
                    .subscribe(PassportImageSubscriber(this))

        renderer.proofCameraClicks()
                .flatMap(ProofCameraRequest(this))
                .observeOn(AndroidSchedulers.mainThread())
    
                .`as`(AutoDispose.autoDisposable(renderDisposable))
                .subscribe(ProofCameraHandler(this))

        renderer.proofPhotoPicked()
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(renderDisposable))
            .subscribe(ProofPhotoSubscriber(this))
    
            // Same pairing as the passport capture, using the proof Uri relay.
            renderer.proofImageCaptured()
                    .withLatestFrom( proofUriRelay, BiFunction { _: Unit, uri: Option<Uri> -> uri }
    )
                    .`as`(AutoDispose.autoDisposable(renderDisposable))
                    .subscribe(ProofImageSubscriber(this))
    }

  /**
   * Only the intent, navigator and permission manager are passed per screen. The other constructor
   * dependencies are not parameters here.
   */
  interface Factory{
      fun create(intent:Intent,navigator:  ActivityNavigator,permissionManager:  PermissionRequestHandler) : VerifyAccountPresenter
  }
}
