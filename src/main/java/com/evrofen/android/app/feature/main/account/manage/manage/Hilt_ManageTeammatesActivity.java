/*
 * Base activity that registers an attach listener on construction and injects this instance
 * through the component's injector, guarded by a per-instance flag.
 */
package com.evrofen.android.app.feature.main.account.manage.manage;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.ManageTeammatesActivityInjector;
import unnamed.ManageTeammatesAttachListener;

public abstract class Hilt_ManageTeammatesActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_ManageTeammatesActivity() {
    addOnContextAvailableListener(new ManageTeammatesAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Raised before the injector runs, so neither re-entry nor a retry after a thrown exception
    // injects a second time.
    injected = true;
    ((ManageTeammatesActivityInjector) generatedComponent()).inject((ManageTeammatesActivity) this);
  }
}
