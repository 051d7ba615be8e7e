/*
 * Base for the withdrawal recipient activity. It registers a WithdrawRecipientAttachListener
 * holding this instance, and inject() gives the activity to
 * WithdrawRecipientActivityInjector.inject taken from generatedComponent().
 */
package com.evrofen.android.app.feature.withdraw.crypto.recipient;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.WithdrawRecipientAttachListener;
import unnamed.WithdrawRecipientActivityInjector;

/**
 * Injects once per instance; this must be a WithdrawRecipientActivity or the cast throws.
 */
public abstract class Hilt_WithdrawRecipientActivity extends AbstractActivity {
  /**
   * Public and never reset here, so after the first inject() this instance is not injected again.
   */
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_WithdrawRecipientActivity() {
    addOnContextAvailableListener(new WithdrawRecipientAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((WithdrawRecipientActivityInjector) generatedComponent()).inject((WithdrawRecipientActivity) this);
  }
}
