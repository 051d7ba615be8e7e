/*
 * Gives typed access to the PIN field, progress bar and submit button of the
 * activity_two_factor_authentication layout. inflate creates the tree detached, and bind verifies
 * four required ids before it either builds the binding or throws with the name of the first id it
 * could not find.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;
import com.evrofen.android.widget.edittext.pin.PinEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind casts the view found under this id, so a view of another type there fails with a
   * ClassCastException.
   */
  @NonNull
  public final PinEditText pinEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button submitButton;

  public ActivityTwoFactorAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull PinEditText pinEditText, @NonNull ProgressBar progressBar,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.pinEditText = pinEditText;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root stays detached until the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_two_factor_authentication, null, false));
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pinEditText;
      PinEditText pinEditText = (PinEditText) ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The root is cast to RelativeLayout only after all four checks pass, so a wrong root type
      // surfaces here as a ClassCastException.
      return new ActivityTwoFactorAuthenticationBinding((RelativeLayout) rootView, pinEditText,
          progressBar, submitButton);
    }
    // Example: a missing progressBar leaves id at R.id.progressBar, so the exception message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
