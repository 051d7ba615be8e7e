/*
 * Binds the sign-in screen's view tree, whose root is a RelativeLayout, to typed fields for the
 * biometric, create, email, forgot, password and sign-in controls. inflate builds the layout with
 * no parent and passes it to bind, and bind can also be called on an existing tree. bind checks
 * ten child ids in a fixed order, stops at the first absent one and throws with its resource name.
 * Four of the ten, the two input layouts, the logo and the title, are checked only for presence
 * and are not kept as fields.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A layout container rather than a Button; bind casts the found view to LinearLayoutCompat, so
   * the element with this id must be that type or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat biometricButton;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextInputEditText emailEditText;

  /**
   * Typed as TextView, so the element with this id may be any TextView; bind does not require a
   * Button here.
   */
  @NonNull
  public final TextView forgotButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final Button signInButton;

  public ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat biometricButton, @NonNull Button createButton,
      @NonNull TextInputEditText emailEditText, @NonNull TextView forgotButton,
      @NonNull TextInputEditText passwordEditText, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.biometricButton = biometricButton;
    this.createButton = createButton;
    this.emailEditText = emailEditText;
    this.forgotButton = forgotButton;
    this.passwordEditText = passwordEditText;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the RelativeLayout root detached, ready for
    // the caller to attach.
    return bind(inflater.inflate(R.layout.activity_sign_in, null, false));
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so the break reports the right view; if emailEditText exists
    // but emailInputLayout does not, id holds R.id.emailInputLayout when the break runs.
    missingId: {
      id = R.id.biometricButton;
      LinearLayoutCompat biometricButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      // The root is cast after the first lookup, so a missing biometricButton is reported before a
      // wrong root type; past this line, a root that is not a RelativeLayout has already thrown
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.createButton;
      Button createButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      // Checked for presence only; the input layout is not exposed, but its absence still makes
      // bind throw.
      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.forgotButton;
      TextView forgotButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      // Presence-only check: the logo must exist in the layout, yet no field holds it.
      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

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

      id = R.id.signInButton;
      Button signInButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signTitleTextView;
      TextView signTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signTitleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list, which leaves out the four presence-only
      // views found above.
      return new ActivitySignInBinding(rootLayout, biometricButton, createButton,
          emailEditText, forgotButton, passwordEditText, signInButton);
    }
    // Reached only through a break; the message carries the resource name of the first view found
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
