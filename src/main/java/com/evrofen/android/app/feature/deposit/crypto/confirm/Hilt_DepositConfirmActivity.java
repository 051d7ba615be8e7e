/*
 * Base activity that registers an attach listener when constructed and, on the first inject()
 * call, casts generatedComponent() to its injector type and injects this activity into it.
 */
package com.evrofen.android.app.feature.deposit.crypto.confirm;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.DepositConfirmAttachListener;
import unnamed.DepositConfirmActivityInjector;

public abstract class Hilt_DepositConfirmActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_DepositConfirmActivity() {
    addOnContextAvailableListener(new DepositConfirmAttachListener(this));
  }

  @Override
  public final void inject() {
    // Later calls stop here; inject() is final, so subclasses cannot bypass this guard.
    if (injected) {
      return;
    }
    injected = true;
    ((DepositConfirmActivityInjector) generatedComponent()).inject((DepositConfirmActivity) this);
  }
}
