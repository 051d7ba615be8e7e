/*
 * Base for the USD withdrawal review activity. A UsdWithdrawReviewAttachListener holding this
 * instance is registered at construction, and inject() gives the activity to
 * UsdWithdrawReviewActivityInjector.inject.
 */
package com.evrofen.android.app.feature.withdraw.usd.review;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdWithdrawReviewAttachListener;
import unnamed.UsdWithdrawReviewActivityInjector;

/**
 * Injects once per instance; this must be a UsdWithdrawReviewActivity or the cast throws.
 */
public abstract class Hilt_UsdWithdrawReviewActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_UsdWithdrawReviewActivity() {
    addOnContextAvailableListener(new UsdWithdrawReviewAttachListener(this));
  }

  /**
   * Final. A component that does not implement UsdWithdrawReviewActivityInjector makes the cast
   * throw ClassCastException.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((UsdWithdrawReviewActivityInjector) generatedComponent()).inject((UsdWithdrawReviewActivity) this);
  }
}
