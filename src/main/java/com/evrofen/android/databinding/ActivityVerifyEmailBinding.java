/*
 * Binds the activity_verify_email layout, a LinearLayout root with a continue button, an email
 * input, a message text, a progress bar of the app's PercentBarView type and a resend control.
 * inflate creates an unattached tree and passes it to bind. bind casts the root, looks up six ids
 * in order and throws naming the first missing one. Five views reach the constructor; the email
 * input's TextInputLayout is only checked.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.widget.PercentBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextView messageTextView;

  /**
   * Must be the app's PercentBarView exactly, or its subclass, for the cast in bind to succeed.
   */
  @NonNull
  public final PercentBarView percentBar;

  /**
   * Declared and cast as a TextView, so the XML element with this id may be a plain TextView or a
   * Button, since Button extends TextView. Code here sees only TextView methods.
   */
  @NonNull
  public final TextView resendButton;

  /**
   * The root comes first and the others follow in the same order as the fields; bind passes them
   * positionally.
   */
  public ActivityVerifyEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull TextInputEditText emailEditText,
      @NonNull TextView messageTextView, @NonNull PercentBarView percentBar,
      @NonNull TextView resendButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailEditText = emailEditText;
    this.messageTextView = messageTextView;
    this.percentBar = percentBar;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_verify_email, null, false));
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a non-LinearLayout root fails with ClassCastException
    // ahead of any missing-view error.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // emailInputLayout must exist as a TextInputLayout for bind to succeed, but no field keeps
      // it.
      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.percentBar;
      PercentBarView percentBar = (PercentBarView) ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.resendButton;
      TextView resendButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityVerifyEmailBinding(root, continueButton, emailEditText,
          messageTextView, percentBar, resendButton);
    }
    // The name of the first missing id, e.g. com.evrofen.android:id/percentBar, goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
