/*
 * Base for the USD withdrawal confirm activity. A UsdWithdrawConfirmAttachListener holding this
 * instance is registered at construction, and inject() hands the activity to
 * UsdWithdrawConfirmActivityInjector.inject.
 */
package com.evrofen.android.app.feature.withdraw.usd.confirm;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdWithdrawConfirmAttachListener;
import unnamed.UsdWithdrawConfirmActivityInjector;

/**
 * Injects once per instance; this must be a UsdWithdrawConfirmActivity or the cast throws.
 */
public abstract class Hilt_UsdWithdrawConfirmActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_UsdWithdrawConfirmActivity() {
    addOnContextAvailableListener(new UsdWithdrawConfirmAttachListener(this));
  }

  /**
   * This method is final, and the component must implement UsdWithdrawConfirmActivityInjector, or
   * the cast throws.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((UsdWithdrawConfirmActivityInjector) generatedComponent()).inject((UsdWithdrawConfirmActivity) this);
  }
}
