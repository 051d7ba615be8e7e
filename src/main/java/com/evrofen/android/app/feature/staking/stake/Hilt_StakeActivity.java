/*
 * Base for the stake activity. A StakeActivityAttachListener holding this instance is registered
 * when it is built, and inject() gives the activity to StakeActivityInjector.inject.
 */
package com.evrofen.android.app.feature.staking.stake;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.StakeActivityAttachListener;
import unnamed.StakeActivityInjector;

/**
 * Injects once per instance; this must be a StakeActivity or the cast throws.
 */
public abstract class Hilt_StakeActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_StakeActivity() {
    addOnContextAvailableListener(new StakeActivityAttachListener(this));
  }

  /**
   * Final, and the component must implement StakeActivityInjector, or the cast throws.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((StakeActivityInjector) generatedComponent()).inject((StakeActivity) this);
  }
}
