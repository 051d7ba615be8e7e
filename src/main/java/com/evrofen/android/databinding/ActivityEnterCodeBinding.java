/*
 * Binds the activity_enter_code layout, keeping the root RelativeLayout, the code input field and
 * the submit button. bind looks up five children by id in a fixed order and casts the root partway
 * through the sequence. The first null lookup leaves the labelled block, and its id is turned into
 * a resource name for the NullPointerException message. inflate inflates the layout with no parent
 * and routes the result through bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnterCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final Button submitButton;

  /**
   * Argument order is button, root, edit text, which differs from the field order. Each parameter
   * has a distinct type, so a misordered call does not compile.
   */
  public ActivityEnterCodeBinding(@NonNull Button submitButton,
      @NonNull RelativeLayout rootView, @NonNull TextInputEditText codeEditText) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_enter_code, null, false));
  }

  @NonNull
  public static ActivityEnterCodeBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The first three lookups run before the root is cast. A layout missing codeEditText
      // therefore reports that id, even if the root type is also wrong.
      id = R.id.codeEditText;
      TextInputEditText codeEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (codeEditText == null) {
        break missingId;
      }

      // codeInputLayout and codeTitleTextView must be present, but neither is stored in the
      // binding.
      id = R.id.codeInputLayout;
      TextInputLayout codeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.codeTitleTextView;
      TextView codeTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (codeTitleTextView == null) {
        break missingId;
      }

      // This point is reached only after three children were found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) view;

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityEnterCodeBinding(submitButton, container, codeEditText);
    }
    // If codeInputLayout is absent, id still equals R.id.codeInputLayout here, and the message
    // ends with that resource's package:id/entry name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
