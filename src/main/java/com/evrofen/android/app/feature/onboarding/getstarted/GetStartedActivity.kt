/*
 * Screen offering sign-in and account creation that hands both taps to a presenter. In onCreate
 * the injected factory builds a presenter around notifier and binds this view to it. The presenter
 * then subscribes to the click streams exposed here, while back and toolbar home both route to the
 * home tab.
 */
package com.evrofen.android.app.feature.onboarding.getstarted

import android.os.Bundle
import android.view.MenuItem
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.app.feature.main.MainTab
import com.evrofen.android.databinding.ActivityGetStartedBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import unnamed.GetStartedState
import unnamed.GetStartedView
import unnamed.ViewBindingDelegate

class GetStartedActivity :
    Hilt_GetStartedActivity(),
    GetStartedView {

    private val binding: ActivityGetStartedBinding by ViewBindingDelegate(ActivityGetStartedBinding::class.java, this)

    @Inject lateinit var factory: GetStartedPresenter.Factory

    /**
     * Built on first access without locking, so every call to signInClicks returns the same
     * observable.
     */
    private val signInClicksSource by lazy(LazyThreadSafetyMode.NONE) { binding.signInTextView.clicks() }
    private val createClicksSource by lazy(LazyThreadSafetyMode.NONE) { binding.createButton.clicks() }

    override fun signInClicks() = signInClicksSource
    override fun createClicks() = createClicksSource

    override fun render(state: GetStartedState) {
    }

    /**
     * Back and the toolbar home button both open the home tab and close this screen. Back then also
     * runs super.
     */
    override fun onBackPressed() {
        notifier.openTab(MainTab.HOME)
        notifier.close()

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must follow super.onCreate, where the Hilt base injects factory; reading the lateinit
        // earlier would throw.
        factory.create(notifier).bind(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                notifier.openTab(MainTab.HOME)
                notifier.close()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
