/*
 * Base for the crypto withdrawal amount activity. A WithdrawAmountAttachListener holding this
 * instance is registered at construction, and inject() hands the activity to
 * WithdrawAmountActivityInjector.inject.
 */
package com.evrofen.android.app.feature.withdraw.crypto.amount;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.WithdrawAmountAttachListener;
import unnamed.WithdrawAmountActivityInjector;

/**
 * Injects once per instance; this must be a WithdrawAmountActivity or the cast throws.
 */
public abstract class Hilt_WithdrawAmountActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_WithdrawAmountActivity() {
    addOnContextAvailableListener(new WithdrawAmountAttachListener(this));
  }

  /**
   * generatedComponent() must implement WithdrawAmountActivityInjector, or the cast in this final
   * method throws.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((WithdrawAmountActivityInjector) generatedComponent()).inject((WithdrawAmountActivity) this);
  }
}
