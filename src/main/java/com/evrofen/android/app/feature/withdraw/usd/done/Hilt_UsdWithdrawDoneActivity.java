/*
 * Base for the USD withdrawal done activity. The constructor registers a
 * UsdWithdrawDoneAttachListener holding this instance, and inject() passes the activity to
 * UsdWithdrawDoneActivityInjector.inject.
 */
package com.evrofen.android.app.feature.withdraw.usd.done;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdWithdrawDoneAttachListener;
import unnamed.UsdWithdrawDoneActivityInjector;

/**
 * Injects once per instance; this must be a UsdWithdrawDoneActivity or the cast throws.
 */
public abstract class Hilt_UsdWithdrawDoneActivity extends AbstractActivity {
  /**
   * Public and never reset here, so any call after the first returns early.
   */
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_UsdWithdrawDoneActivity() {
    addOnContextAvailableListener(new UsdWithdrawDoneAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((UsdWithdrawDoneActivityInjector) generatedComponent()).inject((UsdWithdrawDoneActivity) this);
  }
}
