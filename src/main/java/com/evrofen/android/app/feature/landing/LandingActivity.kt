/*
 * Shows the landing screen: once Hilt has injected the factory in super.onCreate, a presenter
 * built from the intent and notifier binds to this activity. Each rendered state toggles the
 * progress bar and toasts any error.
 */
package com.evrofen.android.app.feature.landing

import android.os.Bundle
import android.view.View
import com.evrofen.android.databinding.ActivityLandingBinding
import javax.inject.Inject
import unnamed.LandingRenderer
import unnamed.LandingState
import unnamed.ViewBindingDelegate

class LandingActivity : Hilt_LandingActivity(), LandingRenderer {

  private val binding by ViewBindingDelegate(ActivityLandingBinding::class.java, this)

  @Inject
  lateinit var factory: LandingPresenter.Factory

  override fun render(state: LandingState) {
    binding.progressBar.setVisibility(if (state.loading) View.VISIBLE else View.GONE)
    state.error?.let { showWarningToast(it) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    factory.create(intent, notifier).bind(this)
  }
}
