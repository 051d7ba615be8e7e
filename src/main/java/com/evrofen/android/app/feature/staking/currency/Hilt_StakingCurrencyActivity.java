/*
 * Base for the staking currency activity. A StakingCurrencyAttachListener built around this
 * instance is registered at construction, and inject() hands the activity to
 * StakingCurrencyActivityInjector.inject.
 */
package com.evrofen.android.app.feature.staking.currency;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.StakingCurrencyAttachListener;
import unnamed.StakingCurrencyActivityInjector;

/**
 * Injects once per instance; this must be a StakingCurrencyActivity or the cast throws.
 */
public abstract class Hilt_StakingCurrencyActivity extends AbstractActivity {
  public boolean injected = false;

  /**
   * Registered at construction, before any context exists.
   */
  public Hilt_StakingCurrencyActivity() {
    addOnContextAvailableListener(new StakingCurrencyAttachListener(this));
  }

  /**
   * generatedComponent() must implement StakingCurrencyActivityInjector, or the cast in this final
   * method throws.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flag set first, so repeat calls return early.
    injected = true;
    ((StakingCurrencyActivityInjector) generatedComponent()).inject((StakingCurrencyActivity) this);
  }
}
