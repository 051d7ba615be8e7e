/*
 * Activity base that registers an attach listener while it is being constructed, before any
 * lifecycle callback can run, and performs injection through generatedComponent() at most once per
 * instance.
 */
package com.evrofen.android.app.feature.currency.selection.currency;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.CurrencySelectionAttachListener;
import unnamed.CurrencySelectionActivityInjector;

public abstract class Hilt_CurrencySelectionActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_CurrencySelectionActivity() {
    addOnContextAvailableListener(new CurrencySelectionAttachListener(this));
  }

  @Override
  public final void inject() {
    // Repeat calls exit here; the instance must be a CurrencySelectionActivity, or the cast below
    // throws ClassCastException.
    if (injected) {
      return;
    }
    injected = true;
    ((CurrencySelectionActivityInjector) generatedComponent()).inject((CurrencySelectionActivity) this);
  }
}
