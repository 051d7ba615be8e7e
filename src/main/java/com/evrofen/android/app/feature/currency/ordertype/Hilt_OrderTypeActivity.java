/*
 * Base for an activity: the constructor registers an attach listener, and inject() hands this
 * activity to the component's injector, doing so only on its first call.
 */
package com.evrofen.android.app.feature.currency.ordertype;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.OrderTypeAttachListener;
import unnamed.OrderTypeActivityInjector;

public abstract class Hilt_OrderTypeActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_OrderTypeActivity() {
    addOnContextAvailableListener(new OrderTypeAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // The flag is set before the injector runs, so a nested call during injection returns early,
    // and a throwing injector is not retried.
    injected = true;
    ((OrderTypeActivityInjector) generatedComponent()).inject((OrderTypeActivity) this);
  }
}
