/*
 * Base for the crypto withdrawal preview activity. Its constructor registers a
 * WithdrawPreviewSendAttachListener around this instance, and inject() passes the activity to
 * WithdrawPreviewSendActivityInjector.inject.
 */
package com.evrofen.android.app.feature.withdraw.crypto.previewsend;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.WithdrawPreviewSendAttachListener;
import unnamed.WithdrawPreviewSendActivityInjector;

/**
 * Injects once per instance; this must be a WithdrawPreviewSendActivity or the cast throws.
 */
public abstract class Hilt_WithdrawPreviewSendActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_WithdrawPreviewSendActivity() {
    addOnContextAvailableListener(new WithdrawPreviewSendAttachListener(this));
  }

  /**
   * Final. The component from generatedComponent() must implement
   * WithdrawPreviewSendActivityInjector, or the cast throws ClassCastException.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((WithdrawPreviewSendActivityInjector) generatedComponent()).inject((WithdrawPreviewSendActivity) this);
  }
}
