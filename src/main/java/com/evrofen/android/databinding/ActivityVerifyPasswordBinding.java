/*
 * Gives typed access to the views of the activity_verify_password layout. inflate builds the
 * layout without a parent and passes its root to bind. bind requires four child IDs and keeps the
 * password field, the submit button and the LinearLayout root in final fields. If a child is
 * absent, it throws a NullPointerException naming the first one.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyPasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextInputEditText passwordEditText;

  public final Button submitButton;

  public ActivityVerifyPasswordBinding(LinearLayout rootView,
      TextInputEditText passwordEditText, Button submitButton) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.submitButton = submitButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityVerifyPasswordBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_verify_password, null, false));
  }

  public static ActivityVerifyPasswordBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides which ID is reported when several are missing. With both
    // passwordInputLayout and submitButton absent, the break happens at passwordInputLayout, and
    // only that name appears.
    missingId: {
      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityVerifyPasswordBinding((LinearLayout) rootView, passwordEditText,
          submitButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name ending in something like :id/submitButton rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
