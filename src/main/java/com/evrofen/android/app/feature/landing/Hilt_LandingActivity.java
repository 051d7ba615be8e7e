/*
 * Activity base: the constructor registers an attach listener, and inject() casts the component to
 * its injector type and injects this activity a single time.
 */
package com.evrofen.android.app.feature.landing;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.LandingAttachListener;
import unnamed.LandingActivityInjector;

public abstract class Hilt_LandingActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_LandingActivity() {
    addOnContextAvailableListener(new LandingAttachListener(this));
  }

  @Override
  public final void inject() {
    // Subsequent calls return without using the component.
    if (injected) {
      return;
    }
    injected = true;
    ((LandingActivityInjector) generatedComponent()).inject((LandingActivity) this);
  }
}
