/*
 * Base for the trade order activity. The constructor registers a TradeOrderAttachListener holding
 * this instance, and inject() gives the activity to TradeOrderActivityInjector.inject from
 * generatedComponent().
 */
package com.evrofen.android.app.feature.trade.order;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.TradeOrderAttachListener;
import unnamed.TradeOrderActivityInjector;

/**
 * Each instance is injected at most once, when its context first becomes available.
 */
public abstract class Hilt_TradeOrderActivity extends AbstractActivity {
  /**
   * Public, starts false, and is never cleared here, so a second inject() does nothing.
   */
  public boolean injected = false;

  /**
   * Registered in the constructor so it is in place before the context exists.
   */
  public Hilt_TradeOrderActivity() {
    addOnContextAvailableListener(new TradeOrderAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a repeat call returns early.
    injected = true;
    ((TradeOrderActivityInjector) generatedComponent()).inject((TradeOrderActivity) this);
  }
}
