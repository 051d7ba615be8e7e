/*
 * Base for an activity that adds an attach listener in its constructor and injects itself through
 * the component's injector, guarded by a per-instance flag.
 */
package com.evrofen.android.app.feature.currency.selection.pair;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.PairSelectionAttachListener;
import unnamed.PairSelectionActivityInjector;

public abstract class Hilt_PairSelectionActivity extends AbstractActivity {
  public boolean injected = false;

  public Hilt_PairSelectionActivity() {
    addOnContextAvailableListener(new PairSelectionAttachListener(this));
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Flipping the flag first keeps the injection to one run even if injection calls back into
    // inject().
    injected = true;
    ((PairSelectionActivityInjector) generatedComponent()).inject((PairSelectionActivity) this);
  }
}
