/*
 * Base for an activity that adds an attach listener as it is constructed and injects itself
 * through generatedComponent() at most once per instance.
 */
package com.evrofen.android.app.feature.main.account.switchaccount;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.SwitchAccountActivityInjector;
import unnamed.SwitchAccountAttachListener;

public abstract class Hilt_SwitchAccountActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_SwitchAccountActivity() {
    addOnContextAvailableListener(new SwitchAccountAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set ahead of the injector call, so a nested call made during injection finds it true and
    // returns.
    injected = true;
    ((SwitchAccountActivityInjector) generatedComponent()).inject((SwitchAccountActivity) this);
  }
}
