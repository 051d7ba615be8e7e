/*
 * Activity base that registers an attach listener in its constructor; inject() casts
 * generatedComponent() to its injector type and injects this activity once.
 */
package com.evrofen.android.app.feature.deposit.usd.selection;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdDepositSelectionAttachListener;
import unnamed.UsdDepositSelectionActivityInjector;

public abstract class Hilt_UsdDepositSelectionActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_UsdDepositSelectionActivity() {
    addOnContextAvailableListener(new UsdDepositSelectionAttachListener(this));
  }

  @Override
  public final void inject() {
    // Only the first call gets past this check; the instance must be a
    // UsdDepositSelectionActivity, since it is cast to that type below.
    if (injected) {
      return;
    }
    injected = true;
    ((UsdDepositSelectionActivityInjector) generatedComponent()).inject((UsdDepositSelectionActivity) this);
  }
}
