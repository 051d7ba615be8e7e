/*
 * Activity base whose constructor adds an attach listener and whose final inject() casts
 * generatedComponent() to its injector type and passes this activity exactly once.
 */
package com.evrofen.android.app.feature.main.account.manage.invite;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.InviteTeammatesAttachListener;
import unnamed.InviteTeammatesActivityInjector;

public abstract class Hilt_InviteTeammatesActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_InviteTeammatesActivity() {
    addOnContextAvailableListener(new InviteTeammatesAttachListener(this));
  }

  @Override
  public final void inject() {
    // Repeat calls stop here; the instance must be an InviteTeammatesActivity, or the cast below
    // throws ClassCastException.
    if (injected) {
      return;
    }
    injected = true;
    ((InviteTeammatesActivityInjector) generatedComponent()).inject((InviteTeammatesActivity) this);
  }
}
