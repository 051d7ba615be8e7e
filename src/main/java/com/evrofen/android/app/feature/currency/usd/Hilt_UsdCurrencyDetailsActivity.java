/*
 * Activity base: the constructor attaches a listener, and the final inject() casts the component
 * to its injector type and passes this activity, typed as UsdCurrencyDetailsActivity, once.
 */
package com.evrofen.android.app.feature.currency.usd;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdCurrencyDetailsAttachListener;
import unnamed.UsdCurrencyDetailsActivityInjector;

public abstract class Hilt_UsdCurrencyDetailsActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_UsdCurrencyDetailsActivity() {
    addOnContextAvailableListener(new UsdCurrencyDetailsAttachListener(this));
  }

  @Override
  public final void inject() {
    // The second and later calls return without touching the component.
    if (injected) {
      return;
    }
    injected = true;
    ((UsdCurrencyDetailsActivityInjector) generatedComponent()).inject((UsdCurrencyDetailsActivity) this);
  }
}
