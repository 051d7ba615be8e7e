/*
 * Base for an activity: the constructor registers an attach listener, and the final inject() sends
 * this activity, cast to UsdAchDepositPreviewActivity, to the component's injector on the first
 * call only.
 */
package com.evrofen.android.app.feature.deposit.usd.ach.preview;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdAchDepositPreviewAttachListener;
import unnamed.UsdAchDepositPreviewInjector;

public abstract class Hilt_UsdAchDepositPreviewActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_UsdAchDepositPreviewActivity() {
    addOnContextAvailableListener(new UsdAchDepositPreviewAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Set first so that any nested or repeated call returns at the check above.
    injected = true;
    ((UsdAchDepositPreviewInjector) generatedComponent()).inject((UsdAchDepositPreviewActivity) this);
  }
}
