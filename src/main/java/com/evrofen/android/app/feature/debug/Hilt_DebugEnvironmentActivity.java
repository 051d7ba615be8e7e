/*
 * Activity base for the debug environment screen; it registers an attach listener on construction
 * and injects this instance through the component only the first time inject() is called.
 */
package com.evrofen.android.app.feature.debug;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.ActivityAttachListener;
import unnamed.DebugEnvironmentActivityInjector;

public abstract class Hilt_DebugEnvironmentActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_DebugEnvironmentActivity() {
    addOnContextAvailableListener(new ActivityAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Marked before injecting, so re-entry or a failed injection never runs the injector twice.
    injected = true;
    ((DebugEnvironmentActivityInjector) generatedComponent()).inject((DebugEnvironmentActivity) this);
  }
}
