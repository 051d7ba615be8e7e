/*
 * When invoked, emits Unit on the activity's welcomeDepositClicks, which must be a BehaviorSubject
 * or the cast throws.
 */
package com.evrofen.android.app.feature.main

import io.reactivex.subjects.BehaviorSubject

internal class SignalAction(private val activity: MainActivity) : () -> Unit {
  override fun invoke() {
    (activity.welcomeDepositClicks as BehaviorSubject<Unit>).onNext(Unit)
  }
}
