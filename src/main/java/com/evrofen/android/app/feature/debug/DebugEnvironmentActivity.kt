/*
 * Lets the user switch the client environment between production and staging with two radio
 * buttons, then restarts the process to apply it. On create, the stored environment, with null
 * treated as production, checks the matching button. Each button's checked-change stream then
 * calls applyEnvironment, which stores or clears the setting, shows a toast and restarts the app.
 */
package com.evrofen.android.app.feature.debug

import android.os.Bundle
import android.widget.Toast
import com.jakewharton.processphoenix.ProcessPhoenix
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.evrofen.android.client.environment.Environment
import com.evrofen.android.databinding.ActivityDebugEnvironmentBinding
import com.uber.autodispose.autoDispose
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ViewBindingDelegate

@AndroidEntryPoint
class DebugEnvironmentActivity : Hilt_DebugEnvironmentActivity() {

  val binding by ViewBindingDelegate(ActivityDebugEnvironmentBinding::class.java, this)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A stored value other than these two leaves both buttons unchecked.
    when (settingsHolder.environment ?: Environment.PRODUCTION) {
      Environment.PRODUCTION -> binding.productionRadioButton.isChecked = true
      Environment.STAGING -> binding.stagingRadioButton.isChecked = true
      else -> Unit
    }

    // checkedChanges emits the current state on subscribe, and skip(1) drops it so the initial
    // check above doesn't restart the app.
    binding.productionRadioButton.checkedChanges()
      .skip(1L)
      .autoDispose(scopeProvider)
      .subscribe { isChecked ->
        applyEnvironment(Environment.PRODUCTION, isChecked)
      }
    binding.stagingRadioButton.checkedChanges()
      .skip(1L)
      .autoDispose(scopeProvider)
      .subscribe { isChecked ->
        applyEnvironment(Environment.STAGING, isChecked)
      }
  }

  private fun applyEnvironment(environment: Environment, isEnabled: Boolean) {
    if (isEnabled) {
      settingsHolder.environment = environment
      Toast.makeText(
        this,
        "Switch to $environment",
        Toast.LENGTH_LONG,
      ).show()
    } else {
      settingsHolder.environment = null
      Toast.makeText(
        this,
        "Reset environment back to NULL, i.e. default to ${Environment.PRODUCTION}",
        Toast.LENGTH_LONG,
      ).show()
    }
    // The restart makes the new setting take effect in a fresh process.
    ProcessPhoenix.triggerRebirth(this)
  }
}
