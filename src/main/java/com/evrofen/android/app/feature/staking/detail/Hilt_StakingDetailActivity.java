/*
 * Base for the staking detail activity. The constructor registers a StakingDetailAttachListener
 * holding this instance, and inject() passes the activity to StakingDetailActivityInjector.inject
 * taken from generatedComponent().
 */
package com.evrofen.android.app.feature.staking.detail;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.StakingDetailAttachListener;
import unnamed.StakingDetailActivityInjector;

/**
 * Injects once per instance; this must be a StakingDetailActivity or the cast throws.
 */
public abstract class Hilt_StakingDetailActivity extends AbstractActivity {
  /**
   * Public so other code can see whether injection ran. Nothing here ever resets it.
   */
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_StakingDetailActivity() {
    addOnContextAvailableListener(new StakingDetailAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((StakingDetailActivityInjector) generatedComponent()).inject((StakingDetailActivity) this);
  }
}
