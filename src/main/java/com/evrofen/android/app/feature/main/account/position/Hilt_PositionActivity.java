/*
 * Activity base: the constructor attaches a listener, and inject() hands this activity, cast to
 * PositionActivity, to the component's injector once.
 */
package com.evrofen.android.app.feature.main.account.position;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.PositionAttachListener;
import unnamed.PositionActivityInjector;

public abstract class Hilt_PositionActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_PositionActivity() {
    addOnContextAvailableListener(new PositionAttachListener(this));
  }

  @Override
  public final void inject() {
    // Every call after the first returns here; subclasses cannot override inject() to skip this.
    if (injected) {
      return;
    }
    injected = true;
    ((PositionActivityInjector) generatedComponent()).inject((PositionActivity) this);
  }
}
