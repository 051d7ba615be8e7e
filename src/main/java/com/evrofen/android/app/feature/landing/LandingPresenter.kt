/*
 * Decides where the app goes from the landing screen. On bind it first asks whether an update is
 * forced, and if so opens the store listing. Otherwise it waits for both the current user and the
 * identity requirements, keeps only whether verification is needed, and opens either account
 * verification or the terms. Both chains are scoped by renderDisposable.
 */
package com.evrofen.android.app.feature.landing

import android.content.Intent
import com.evrofen.android.client.response.IdentityRequirement
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import unnamed.ActivityNavigator
import unnamed.AppNavigator
import unnamed.AuthPreferences
import unnamed.BasePresenter
import unnamed.IdentityManager
import unnamed.LandingRenderer
import unnamed.LandingState
import unnamed.UserManager
import unnamed.UserPreferences
import unnamed.ForceUpdateSource

class LandingPresenter(
  navigator: ActivityNavigator,
  intent: Intent,
  private val userManager: UserManager,
  private val identityManager: IdentityManager,
  private val userPreferencesManager: UserPreferences,
  private val settingPreferencesManager: AuthPreferences,
  private val forceUpdateSource: ForceUpdateSource
) : BasePresenter<LandingRenderer, LandingState>(LandingState()) {

  private val navigator: AppNavigator = navigator

  interface Factory {
    fun create(intent: Intent, navigator: ActivityNavigator): LandingPresenter
  }

  override fun bind(renderer: LandingRenderer) {
    super.bind(renderer)
    forceUpdateSource.isUpdateForced()
      .observeOn(AndroidSchedulers.mainThread())
      .autoDispose(renderDisposable)
      .subscribe { forceUpdate ->
        if (forceUpdate) {
          navigator.openStoreListing()
        } else {
          // The zip fails if the user lookup fails, and then no screen opens; the user value
          // itself is dropped by the following map.
          Singles.zip(
            userManager.current(),
            identityManager.current().map { needsIdentityVerification(it.rightOrNull()?.requirements.orEmpty()) }
          ) { user, needsVerification -> Pair(user, needsVerification) }
            .map { (_, needsVerification) -> needsVerification }
            .toObservable()
            .singleOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(renderDisposable)
            .subscribe({ needsVerification ->
              // A user who still owes identity details is taken to the verification screen.
              if (needsVerification) {
                navigator.showVerifyAccount()
                // Only the verification path closes the landing screen; the terms path leaves it
                // open.
                navigator.close()
              } else {
                navigator.showTerms()
              }
            }, {})
        }
      }
  }

  fun logout() {
    // Navigation waits for a successful logout and runs on the main thread.
    userManager.logout()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSuccess {
        navigator.showSignIn()
        navigator.close()
      }
      .autoDispose(renderDisposable)
      .subscribe()
  }

  /**
   * True when any listed requirement is one of the six shown: for example, [ADDRESS_REQUIRED]
   * gives true and an empty list gives false.
   */
  private fun needsIdentityVerification(statuses: List<IdentityRequirement>): Boolean {
    if (statuses.isEmpty()) {
      return false
    }
    return statuses.any {
      it == IdentityRequirement.SSN_REQUIRED ||
          it == IdentityRequirement.ADDRESS_REQUIRED ||
          it == IdentityRequirement.ACCOUNT_PURPOSE_REQUIRED ||
          it == IdentityRequirement.POR_UPLOAD_REQUIRED ||
          it == IdentityRequirement.ID_UPLOAD_REQUIRED ||
          it == IdentityRequirement.ID_REQUIRED
    }
  }
}
