/*
 * Base for an activity that attaches a listener during construction and injects itself through the
 * component's injector, guarded so it runs once.
 */
package com.evrofen.android.app.feature.main;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.MainAttachListener;
import unnamed.MainActivityInjector;

public abstract class Hilt_MainActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_MainActivity() {
    addOnContextAvailableListener(new MainAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set before injecting, so any nested call returns early.
    injected = true;
    ((MainActivityInjector) generatedComponent()).inject((MainActivity) this);
  }
}
