/*
 * Base activity that adds an attach listener when built and, through inject(), passes itself to
 * the component's injector no more than once.
 */
package com.evrofen.android.app.feature.deposit.usd.wire;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdWireDepositAttachListener;
import unnamed.UsdWireDepositActivityInjector;

public abstract class Hilt_UsdWireDepositActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_UsdWireDepositActivity() {
    addOnContextAvailableListener(new UsdWireDepositAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Marked before the injector call, so calls made during injection return early.
    injected = true;
    ((UsdWireDepositActivityInjector) generatedComponent()).inject((UsdWireDepositActivity) this);
  }
}
