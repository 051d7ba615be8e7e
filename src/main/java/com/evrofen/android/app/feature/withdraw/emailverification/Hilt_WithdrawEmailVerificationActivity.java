/*
 * Base for the withdrawal e-mail verification activity. The constructor registers a
 * WithdrawEmailVerificationActivityAttachListener holding this instance, and inject() passes the
 * activity to WithdrawEmailVerificationActivityInjector.inject from generatedComponent().
 */
package com.evrofen.android.app.feature.withdraw.emailverification;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.WithdrawEmailVerificationActivityAttachListener;
import unnamed.WithdrawEmailVerificationActivityInjector;

/**
 * Injects once per instance; this must be a WithdrawEmailVerificationActivity or the cast throws.
 */
public abstract class Hilt_WithdrawEmailVerificationActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_WithdrawEmailVerificationActivity() {
    addOnContextAvailableListener(new WithdrawEmailVerificationActivityAttachListener(this));
  }

  /**
   * Final, so subclasses keep the once-only check. A component lacking
   * WithdrawEmailVerificationActivityInjector makes the cast throw.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((WithdrawEmailVerificationActivityInjector) generatedComponent()).inject((WithdrawEmailVerificationActivity) this);
  }
}
