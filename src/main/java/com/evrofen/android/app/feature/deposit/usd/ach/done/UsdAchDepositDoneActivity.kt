package com.evrofen.android.app.feature.deposit.usd.ach.done

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.evrofen.android.databinding.ActivityUsdAchDepositDoneBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class UsdAchDepositDoneActivity : Hilt_UsdAchDepositDoneActivity() {

  private val binding by ViewBindingDelegate(ActivityUsdAchDepositDoneBinding::class.java, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Each tap on the done button calls finish(); the subscription ends with
    // scopeProvider, so taps after that scope closes are ignored.
    binding
        .doneButton
        .clicks()
        .autoDispose(scopeProvider)
        .subscribe {
          finish()
        }
  }
}
