/*
 * Base for the enable two-factor activity. An EnableTwoFactorAttachListener holding this instance
 * is registered at construction, and inject() gives the activity to
 * EnableTwoFactorActivityInjector.inject.
 */
package com.evrofen.android.app.feature.withdraw.enable2fa;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.EnableTwoFactorAttachListener;
import unnamed.EnableTwoFactorActivityInjector;

/**
 * Injects once per instance; this must be a EnableTwoFactorActivity or the cast throws.
 */
public abstract class Hilt_EnableTwoFactorActivity extends AbstractActivity {
  /**
   * Public, starts false, and nothing here clears it, so inject() runs its body once.
   */
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_EnableTwoFactorActivity() {
    addOnContextAvailableListener(new EnableTwoFactorAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((EnableTwoFactorActivityInjector) generatedComponent()).inject((EnableTwoFactorActivity) this);
  }
}
