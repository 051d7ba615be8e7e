/*
 * Activity base that attaches a listener at construction time and injects itself through the
 * component's injector, with a flag so injection happens at most once.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.done;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdAchDepositDoneAttachListener;
import unnamed.UsdAchDepositDoneActivityInjector;

public abstract class Hilt_UsdAchDepositDoneActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_UsdAchDepositDoneActivity() {
    addOnContextAvailableListener(new UsdAchDepositDoneAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag is raised before injecting, so neither a re-entrant call nor a retry after an
    // exception reaches the injector again.
    injected = true;
    ((UsdAchDepositDoneActivityInjector) generatedComponent()).inject((UsdAchDepositDoneActivity) this);
  }
}
