/*
 * Gives typed access to the views of the activity_verify_passcode_identity layout. inflate builds
 * that layout with no parent and passes its root to bind, and bind can also be called directly on
 * a view tree built elsewhere. bind checks six child IDs in a fixed order and keeps the root, the
 * logout text, the passcode input and the passcode keyboard in final fields. If any child is
 * missing, it throws a NullPointerException naming the first ID it cannot find.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.PasscodeInputView;
import com.evrofen.android.app.widget.PasscodeKeyboardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyPasscodeIdentityBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView logoutTextView;

  public final PasscodeInputView passcodeInput;

  public final PasscodeKeyboardView passcodeKeyboard;

  public ActivityVerifyPasscodeIdentityBinding(LinearLayoutCompat rootView,
      TextView logoutTextView, PasscodeInputView passcodeInput,
      PasscodeKeyboardView passcodeKeyboard) {
    this.rootView = rootView;
    this.logoutTextView = logoutTextView;
    this.passcodeInput = passcodeInput;
    this.passcodeKeyboard = passcodeKeyboard;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityVerifyPasscodeIdentityBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false makes inflate return the layout's own root, not
    // attached to anything, so the caller has to place it in a window or parent.
    return bind(inflater.inflate(R.layout.activity_verify_passcode_identity, null, false));
  }

  public static ActivityVerifyPasscodeIdentityBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Every break leaves id holding the ID just tried, so the code after this block names exactly
    // that view and the later lookups never run. For example, if passcodeInput is absent, id stays
    // R.id.passcodeInput and the keyboard is not looked up.
    missingId: {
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

      id = R.id.logoutTextView;
      TextView logoutTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.passcodeInput;
      PasscodeInputView passcodeInput = (PasscodeInputView) ViewBindings.findChildViewById(rootView, id);
      if (passcodeInput == null) {
        break missingId;
      }

      id = R.id.passcodeKeyboard;
      PasscodeKeyboardView passcodeKeyboard = (PasscodeKeyboardView) ViewBindings.findChildViewById(rootView, id);
      if (passcodeKeyboard == null) {
        break missingId;
      }

      id = R.id.pinTextView;
      TextView pinTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root is cast to LinearLayoutCompat only
      // here, so a root of another type throws ClassCastException after the checks have passed.
      return new ActivityVerifyPasscodeIdentityBinding((LinearLayoutCompat) rootView,
          logoutTextView, passcodeInput, passcodeKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
