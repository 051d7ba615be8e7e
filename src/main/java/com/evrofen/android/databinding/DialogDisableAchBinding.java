/*
 * Builds a view binding for the disable-ACH dialog. bind requires bodyTextView, contactButton and
 * titleTextView in that order, and throws with the first missing one's name. Only contactButton
 * and the LinearLayout root are kept, so text shown in the body and title comes from the layout
 * unless changed through getRoot().
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDisableAchBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button contactButton;

  public DialogDisableAchBinding(LinearLayout rootView, Button contactButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDisableAchBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_disable_ach, null, false));
  }

  public static DialogDisableAchBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Checks run body, contact, title. For example, a layout lacking both body and title reports
    // bodyTextView.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // bodyTextView and titleTextView served only as presence checks and are not passed on.
      return new DialogDisableAchBinding((LinearLayout) rootView, contactButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
