/*
 * Turns the get-started screen's two taps into an analytics event followed by navigation. The
 * factory pairs a navigator supplied by the caller with an injected analytics manager. bind
 * subscribes to both click streams, and each subscription is tied to renderDisposable so it ends
 * with it.
 */
package com.evrofen.android.app.feature.onboarding.getstarted

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import com.uber.autodispose.autoDispose
import unnamed.ActivityNavigator
import unnamed.AnalyticsManager
import unnamed.GetStartedState
import unnamed.GetStartedView
import unnamed.OnboardingState
import unnamed.OnboardingTracking
import unnamed.BasePresenter

class GetStartedPresenter @AssistedInject constructor(
    @Assisted private val navigator: ActivityNavigator,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<GetStartedView, GetStartedState>(GetStartedState()) {

    /**
     * Lets the caller pass the navigator at runtime while Dagger supplies the analytics manager.
     */
    @AssistedFactory
    interface Factory {
        fun create(navigator: ActivityNavigator): GetStartedPresenter
    }

    override fun bind(renderer: GetStartedView) {
        super.bind(renderer)

        // Each create tap logs ONB_INDIV_REG first, then asks the navigator to open account
        // creation.
        renderer.createClicks()
            .autoDispose(renderDisposable)
            .subscribe {
                analyticsManager.logEvent(OnboardingState.ONB_INDIV_REG)

                navigator.showCreateAccount()
            }

        renderer.signInClicks()
            .autoDispose(renderDisposable)
            .subscribe {
                // Sign-in tracking records entry location 1 before the sign-in screen opens.
                analyticsManager.logEvent(OnboardingState.ONB_LOGIN_START, OnboardingTracking.locationEntry(1))

                navigator.showSignIn()
            }
    }
}
