/*
 * Activity base whose constructor adds an attach listener and whose inject() passes this activity
 * to the component's injector exactly once.
 */
package com.evrofen.android.app.feature.deposit.crypto.send;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.DepositSendAttachListener;
import unnamed.DepositSendActivityInjector;

public abstract class Hilt_DepositSendActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_DepositSendActivity() {
    addOnContextAvailableListener(new DepositSendAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set ahead of the injector call, so a nested call during injection returns early.
    injected = true;
    ((DepositSendActivityInjector) generatedComponent()).inject((DepositSendActivity) this);
  }
}
