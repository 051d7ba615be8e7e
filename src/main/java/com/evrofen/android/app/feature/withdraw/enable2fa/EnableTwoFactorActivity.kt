/*
 * Shows a screen whose button reads the balance passed in the launch intent, asks notifier to show
 * security settings with it, then calls notifier.close(). Button clicks come from RxBinding and
 * are disposed through scopeProvider.
 */
package com.evrofen.android.app.feature.withdraw.enable2fa

import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.client.response.Balance
import com.evrofen.android.databinding.ActivityEnableTwoFactorBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class EnableTwoFactorActivity : Hilt_EnableTwoFactorActivity() {

  private val binding by ViewBindingDelegate(ActivityEnableTwoFactorBinding::class.java, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // throttleFirst keeps the first tap and drops any others within the next 500 ms, so a quick
    // double tap opens the settings only once.
    binding.enableTwoFaButton.clicks()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .autoDispose(scopeProvider)
        .subscribe {
          // The extra is read on each tap rather than in onCreate, so a launch without it fails
          // only when the button is pressed.
          val extra = intent.getParcelableExtra<Extra>("extra_key")
                      ?: throw RuntimeException(
                          "Missing `extra` key of type=${Extra::class.java}")
          notifier.showSettingSecurity(extra.balance)
          notifier.close()
        }
  }

  @Parcelize
  data class Extra(
      val balance: Balance
  ) : Parcelable
}
