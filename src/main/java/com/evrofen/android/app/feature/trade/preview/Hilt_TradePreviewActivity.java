/*
 * Base for the trade preview activity. A TradePreviewAttachListener holding this instance is
 * registered at construction, and inject() passes the activity to
 * TradePreviewActivityInjector.inject.
 */
package com.evrofen.android.app.feature.trade.preview;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.TradePreviewAttachListener;
import unnamed.TradePreviewActivityInjector;

/**
 * Each instance is injected at most once, when its context first becomes available.
 */
public abstract class Hilt_TradePreviewActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered in the constructor so it is in place before the context exists.
   */
  public Hilt_TradePreviewActivity() {
    addOnContextAvailableListener(new TradePreviewAttachListener(this));
  }

  /**
   * Final. The activity is cast to TradePreviewActivity and the component to
   * TradePreviewActivityInjector, and either cast throws on a mismatch.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a repeat call returns early.
    injected = true;
    ((TradePreviewActivityInjector) generatedComponent()).inject((TradePreviewActivity) this);
  }
}
