/*
 * Binds the environment selection layout, a LinearLayout root with production and staging radio
 * buttons. inflate creates the tree without a parent and passes its root to bind. bind throws a
 * NullPointerException naming the first missing button id, or otherwise builds the binding whose
 * getRoot returns that root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDebugEnvironmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton productionRadioButton;

  @NonNull
  public final RadioButton stagingRadioButton;

  /**
   * Stores the root and both radio buttons without checks. Use bind or inflate to get a verified
   * instance.
   */
  public ActivityDebugEnvironmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton productionRadioButton, @NonNull RadioButton stagingRadioButton) {
    this.rootView = rootView;
    this.productionRadioButton = productionRadioButton;
    this.stagingRadioButton = stagingRadioButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_debug_environment, null, false));
  }

  @NonNull
  public static ActivityDebugEnvironmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both buttons exist.
      LinearLayout selectEnvironment = (LinearLayout) rootView;

      id = R.id.productionRadioButton;
      RadioButton productionRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (productionRadioButton == null) {
        break missingId;
      }

      // If productionRadioButton was found but this one is not, the break leaves id as
      // R.id.stagingRadioButton for the message.
      id = R.id.stagingRadioButton;
      RadioButton stagingRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (stagingRadioButton == null) {
        break missingId;
      }

      return new ActivityDebugEnvironmentBinding(selectEnvironment, productionRadioButton,
          stagingRadioButton);
    }
    // Reached only through a break, so id is always one of the two radio button ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
