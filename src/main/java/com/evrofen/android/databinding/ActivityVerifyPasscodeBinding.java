/*
 * Binds the activity_verify_passcode layout, exposing its LinearLayoutCompat root and the app's
 * own PasscodeInputView and PasscodeKeyboardView. bind requires five ids in this order:
 * errorTextview, logoImageView, passcodeInput, passcodeKeyboard and pinTextView. It throws naming
 * the first one that is missing, and only the passcode input and keyboard reach the constructor.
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

public final class ActivityVerifyPasscodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final PasscodeInputView passcodeInput;

  @NonNull
  public final PasscodeKeyboardView passcodeKeyboard;

  /**
   * Stores the views without checks; bind casts the root and passes the input and keyboard in this
   * order.
   */
  public ActivityVerifyPasscodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PasscodeInputView passcodeInput, @NonNull PasscodeKeyboardView passcodeKeyboard) {
    this.rootView = rootView;
    this.passcodeInput = passcodeInput;
    this.passcodeKeyboard = passcodeKeyboard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_verify_passcode, null, false));
  }

  @NonNull
  public static ActivityVerifyPasscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // errorTextview, logoImageView and pinTextView must exist with these types for bind to
      // succeed, yet the binding keeps no field for them, so code needing them must find them by
      // id.
      id = R.id.errorTextview;
      TextView errorTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.passcodeInput;
      PasscodeInputView passcodeInput =
          (PasscodeInputView) ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }

      id = R.id.passcodeKeyboard;
      PasscodeKeyboardView passcodeKeyboard =
          (PasscodeKeyboardView) ViewBindings.findChildViewById(rootView, id);
      if (passcodeKeyboard == null) {
        break missingId;
      }

      id = R.id.pinTextView;
      TextView pinTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayoutCompat is
      // reported as ClassCastException only once every id was found.
      return new ActivityVerifyPasscodeBinding((LinearLayoutCompat) rootView, passcodeInput,
          passcodeKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first id in the order above that was not found under rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
