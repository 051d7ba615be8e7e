/*
 * When invoked, asks the activity's notifier to show security settings with a null argument.
 */
package com.evrofen.android.app.feature.main

internal class ResetNavigationAction(private val activity: MainActivity) : () -> Unit {
  override fun invoke() {
    activity.notifier.showSettingSecurity(null)
  }
}
