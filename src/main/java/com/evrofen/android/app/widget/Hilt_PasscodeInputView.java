/*
 * Gives the passcode input view its injected members from within its constructors. Each
 * constructor first calls the LinearLayout constructor, then fetches the component through a
 * lazily created ViewComponentManager tied to this view and calls the injector. The injected flag
 * guards this, so injection runs at most once per instance.
 */
package com.evrofen.android.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.PasscodeInputView_GeneratedInjector;

// Injects the view's members once, through the component of its hosting context.
public abstract class Hilt_PasscodeInputView extends LinearLayout implements
    GeneratedComponentManager<Object> {
  /**
   * Null until generatedComponent first runs; after that the same manager is reused for every
   * later call.
   */
  public ViewComponentManager componentManager;
  public boolean injected;

  public Hilt_PasscodeInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!injected) {
      injected = true;
      PasscodeInputView_GeneratedInjector injector = (PasscodeInputView_GeneratedInjector) generatedComponent();
      PasscodeInputView view = (PasscodeInputView) this;
      injector.injectPasscodeInputView();
    }
  }

  @TargetApi(21)
  public Hilt_PasscodeInputView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    // LinearLayout has this four-argument constructor only from API 21, hence the annotation.
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!injected) {
      injected = true;
      ((PasscodeInputView_GeneratedInjector) generatedComponent()).injectPasscodeInputView();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ViewComponentManager(this, false);
    }
    return componentManager.generatedComponent();
  }
}
