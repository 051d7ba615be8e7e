/*
 * Builds a view binding for the unverified-account dialog. bind requires contactButton to be
 * present but stores only the LinearLayout root, so the button must be found through getRoot().
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUnverifiedAccountBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Only the root is held. No child view is available as a field on this binding.
   */
  public DialogUnverifiedAccountBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogUnverifiedAccountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_unverified_account, null, false));
  }

  public static DialogUnverifiedAccountBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contactButton;
      Button contactButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      // contactButton was located just to confirm it exists; it is not passed on.
      return new DialogUnverifiedAccountBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
