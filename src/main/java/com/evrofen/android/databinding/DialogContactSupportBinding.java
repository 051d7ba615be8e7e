/*
 * Builds a view binding for the contact-support dialog, with one required child. bind fails with a
 * named NullPointerException if contactButton is absent, and otherwise stores it with the
 * LinearLayout root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogContactSupportBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button contactButton;

  public DialogContactSupportBinding(LinearLayout rootView,
      Button contactButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogContactSupportBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_contact_support, null, false));
  }

  /**
   * With a single check, the label's break path can only ever report contactButton's id.
   */
  public static DialogContactSupportBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contactButton;
      Button contactButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the button lookup
      // has already succeeded.
      return new DialogContactSupportBinding((LinearLayout) rootView, contactButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
