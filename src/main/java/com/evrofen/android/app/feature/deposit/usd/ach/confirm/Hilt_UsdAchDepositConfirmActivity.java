/*
 * Base activity: its constructor registers an attach listener, and inject() obtains the injector
 * by casting generatedComponent() and hands it this activity, typed as
 * UsdAchDepositConfirmActivity, once per instance.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.confirm;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdAchDepositConfirmAttachListener;
import unnamed.UsdAchDepositConfirmActivityInjector;

public abstract class Hilt_UsdAchDepositConfirmActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_UsdAchDepositConfirmActivity() {
    addOnContextAvailableListener(new UsdAchDepositConfirmAttachListener(this));
  }

  @Override
  public final void inject() {
    // Repeat calls return here; the concrete instance must be a UsdAchDepositConfirmActivity for
    // the cast to succeed.
    if (injected) {
      return;
    }
    injected = true;
    ((UsdAchDepositConfirmActivityInjector) generatedComponent()).inject((UsdAchDepositConfirmActivity) this);
  }
}
