/*
 * Base for the withdrawal success activity. A WithdrawSuccessAttachListener holding this instance
 * is registered at construction, and inject() passes the activity to
 * WithdrawSuccessActivityInjector.inject.
 */
package com.evrofen.android.app.feature.withdraw.crypto.success;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.WithdrawSuccessAttachListener;
import unnamed.WithdrawSuccessActivityInjector;

/**
 * Injects once per instance; this must be a WithdrawSuccessActivity or the cast throws.
 */
public abstract class Hilt_WithdrawSuccessActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_WithdrawSuccessActivity() {
    addOnContextAvailableListener(new WithdrawSuccessAttachListener(this));
  }

  /**
   * Final. The component must implement WithdrawSuccessActivityInjector, or the cast throws.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((WithdrawSuccessActivityInjector) generatedComponent()).inject((WithdrawSuccessActivity) this);
  }
}
