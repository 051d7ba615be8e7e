/*
 * Binds the activity_new_password layout: a RelativeLayout root with two password input fields and
 * a submit button. bind casts the root and then checks seven children in order: an email text,
 * each password field with its input layout, the submit button and a title. Only the two edit
 * texts and the button are stored. The first missing child ends the bind with a
 * NullPointerException carrying its resource name. inflate inflates the layout detached and routes
 * it through bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewPasswordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputEditText repeatPasswordEditText;

  @NonNull
  public final Button submitButton;

  /**
   * Both password fields are TextInputEditText, so swapped arguments would compile unnoticed; bind
   * passes the new password first and the repeat second.
   */
  public ActivityNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputEditText repeatPasswordEditText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.newPasswordEditText = newPasswordEditText;
    this.repeatPasswordEditText = repeatPasswordEditText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_new_password, null, false));
  }

  @NonNull
  public static ActivityNewPasswordBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if every child exists.
      RelativeLayout container = (RelativeLayout) view;

      // emailTextView, both TextInputLayouts and titleTextView must be present for the bind to
      // succeed, but the binding keeps no reference to them.
      id = R.id.emailTextView;
      TextView emailTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      TextInputLayout newPasswordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      // The repeat field is looked up after the new password's input layout. When both the
      // new-password layout and the repeat field are missing, only newPasswordInputLayout is
      // named.
      id = R.id.repeatPasswordEditText;
      TextInputEditText repeatPasswordEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (repeatPasswordEditText == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInputLayout;
      TextInputLayout repeatPasswordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (repeatPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every stored view is non-null here, since each check either passed or broke out of the
      // block.
      return new ActivityNewPasswordBinding(container, newPasswordEditText,
          repeatPasswordEditText, submitButton);
    }
    // For example, a layout without submitButton leaves id at R.id.submitButton, and the message
    // ends with that resource's package:id/entry name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
