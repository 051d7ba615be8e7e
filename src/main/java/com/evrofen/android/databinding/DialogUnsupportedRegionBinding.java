/*
 * Builds a view binding for the unsupported-region dialog. bind requires contactButton, stores it
 * with the LinearLayout root, and otherwise throws a NullPointerException naming that id.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUnsupportedRegionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button contactButton;

  public DialogUnsupportedRegionBinding(LinearLayout rootView,
      Button contactButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogUnsupportedRegionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_unsupported_region, null, false));
  }

  /**
   * Only one view is checked, so a failing bind always reports contactButton.
   */
  public static DialogUnsupportedRegionBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contactButton;
      Button contactButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new DialogUnsupportedRegionBinding((LinearLayout) rootView, contactButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
