/*
 * Builds a view binding for the close-account confirmation dialog. bind requires a no button and a
 * yes button and stores both with the LinearLayout root. inflate uses
 * R.layout.dialog_confirm_close_account with no parent, so the dialog code owns attaching
 * getRoot().
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogConfirmCloseAccountBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button noButton;

  public final Button yesButton;

  public DialogConfirmCloseAccountBinding(LinearLayout rootView,
      Button noButton, Button yesButton) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogConfirmCloseAccountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_confirm_close_account, null, false));
  }

  public static DialogConfirmCloseAccountBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // noButton is checked before yesButton. If both are missing, only noButton's resource name
    // appears in the exception.
    missingId: {
      id = R.id.noButton;
      Button noButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast only after both buttons are found. A missing button is therefore reported
      // ahead of a wrong root type.
      return new DialogConfirmCloseAccountBinding((LinearLayout) rootView, noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
