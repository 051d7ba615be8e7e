/*
 * Builds a view binding for the withdraw two-step verification screen. inflate creates the tree
 * from R.layout.activity_withdraw_two_step_verification, and bind verifies three required
 * children. Only the PIN field and the submit button are exposed, alongside the RelativeLayout
 * root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.widget.edittext.pin.PinEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawTwoStepVerificationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final PinEditText pinEditText;

  public final Button submitButton;

  public ActivityWithdrawTwoStepVerificationBinding(RelativeLayout rootView,
      PinEditText pinEditText, Button submitButton) {
    this.rootView = rootView;
    this.pinEditText = pinEditText;
    this.submitButton = submitButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The tree is inflated without a parent and left unattached, so the caller places getRoot() into
   * its container.
   */
  public static ActivityWithdrawTwoStepVerificationBinding inflate(
      LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_withdraw_two_step_verification, null, false));
  }

  public static ActivityWithdrawTwoStepVerificationBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike the withdraw-submit binding, this cast comes before any lookup. A root of the wrong
      // type fails with ClassCastException even when every child is present.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.pinEditText;
      PinEditText pinEditText = (PinEditText) ViewBindings.findChildViewById(rootView, id);
      if (pinEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // titleTextView must be present for binding to succeed, but it is not passed to the
      // constructor.
      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityWithdrawTwoStepVerificationBinding(rootLayout, pinEditText,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
