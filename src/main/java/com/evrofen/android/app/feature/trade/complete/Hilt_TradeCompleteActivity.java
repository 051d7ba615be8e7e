/*
 * Base for the trade-complete activity. It registers a TradeCompleteAttachListener around this
 * instance, and inject() passes the activity to TradeCompleteActivityInjector.inject on
 * generatedComponent().
 */
package com.evrofen.android.app.feature.trade.complete;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.TradeCompleteAttachListener;
import unnamed.TradeCompleteActivityInjector;

/**
 * Each instance is injected at most once, when its context first becomes available.
 */
public abstract class Hilt_TradeCompleteActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered in the constructor so it is in place before the context exists.
   */
  public Hilt_TradeCompleteActivity() {
    addOnContextAvailableListener(new TradeCompleteAttachListener(this));
  }

  /**
   * Final, so subclasses cannot drop the guard. A component that does not implement
   * TradeCompleteActivityInjector makes the cast throw.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so a repeat call returns early.
    injected = true;
    ((TradeCompleteActivityInjector) generatedComponent()).inject((TradeCompleteActivity) this);
  }
}
