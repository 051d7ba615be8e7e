/*
 * Base for the withdrawal two-step verification activity. Its constructor registers a
 * WithdrawTwoStepVerificationAttachListener around this instance, and inject() passes the activity
 * to WithdrawTwoStepVerificationActivityInjector.inject taken from generatedComponent().
 */
package com.evrofen.android.app.feature.withdraw.twostepverification;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.WithdrawTwoStepVerificationAttachListener;
import unnamed.WithdrawTwoStepVerificationActivityInjector;

/**
 * Injects once per instance; this must be a WithdrawTwoStepVerificationActivity or the cast throws.
 */
public abstract class Hilt_WithdrawTwoStepVerificationActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_WithdrawTwoStepVerificationActivity() {
    addOnContextAvailableListener(new WithdrawTwoStepVerificationAttachListener(this));
  }

  /**
   * Final. generatedComponent() must implement WithdrawTwoStepVerificationActivityInjector, or the
   * cast throws ClassCastException.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((WithdrawTwoStepVerificationActivityInjector) generatedComponent()).inject((WithdrawTwoStepVerificationActivity) this);
  }
}
