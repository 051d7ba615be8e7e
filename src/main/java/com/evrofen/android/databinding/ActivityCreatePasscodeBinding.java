/*
 * Binds the passcode creation layout to a holder of the passcode input view, the passcode keyboard
 * and a text view. inflate builds the layout without a parent, and bind looks up five views in
 * order, throwing on the first one absent. The error text and the logo image must exist but are
 * not kept.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.PasscodeInputView;
import com.evrofen.android.app.widget.PasscodeKeyboardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreatePasscodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Custom widgets from the app's widget package; the binding only holds references to them.
   */
  @NonNull
  public final PasscodeInputView passcodeInput;

  @NonNull
  public final PasscodeKeyboardView passcodeKeyboard;

  @NonNull
  public final TextView pinTextView;

  public ActivityCreatePasscodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PasscodeInputView passcodeInput,
      @NonNull PasscodeKeyboardView passcodeKeyboard, @NonNull TextView pinTextView) {
    this.rootView = rootView;
    this.passcodeInput = passcodeInput;
    this.passcodeKeyboard = passcodeKeyboard;
    this.pinTextView = pinTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached from any parent.
    return bind(inflater.inflate(R.layout.activity_create_passcode, null, false));
  }

  @NonNull
  public static ActivityCreatePasscodeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The ID is spelled errorTextview, with a lower-case v, unlike pinTextView; lookups must use
      // that exact ID.
      id = R.id.errorTextview;
      TextView errorTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // Looked up after the error text and logo, so a layout missing those reports them first even
      // if this view is absent too.
      id = R.id.passcodeInput;
      PasscodeInputView passcodeInput = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }

      id = R.id.passcodeKeyboard;
      PasscodeKeyboardView passcodeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (passcodeKeyboard == null) {
        break missingId;
      }

      id = R.id.pinTextView;
      TextView pinTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all five lookups, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivityCreatePasscodeBinding((LinearLayoutCompat) rootView, passcodeInput,
          passcodeKeyboard, pinTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
