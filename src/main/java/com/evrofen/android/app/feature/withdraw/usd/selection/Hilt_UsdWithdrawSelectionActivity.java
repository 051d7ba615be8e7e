/*
 * Gives the USD withdrawal selection activity its dependencies. The constructor registers a
 * listener that calls inject once a context is available. inject then casts the generated
 * component to the activity's injector and passes it this activity.
 */
package com.evrofen.android.app.feature.withdraw.usd.selection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.UsdWithdrawSelectionActivity_GeneratedInjector;

// Injects the activity's members once, as soon as its context is available.
public abstract class Hilt_UsdWithdrawSelectionActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_UsdWithdrawSelectionActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    // The flag makes any later call return without injecting a second time.
    if (!injected) {
      injected = true;
      ((UsdWithdrawSelectionActivity_GeneratedInjector) generatedComponent()).injectUsdWithdrawSelectionActivity((UsdWithdrawSelectionActivity) this);
    }
  }
}
