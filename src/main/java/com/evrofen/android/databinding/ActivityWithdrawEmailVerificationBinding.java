/*
 * Gives typed access to the views of the activity_withdraw_email_verification layout. inflate
 * builds it with no parent and passes the root to bind. bind casts that root to RelativeLayout
 * before anything else, then requires seven child IDs in order. It keeps the two-factor button,
 * the instruction text and the two amount texts in final fields. A missing child ends bind with a
 * NullPointerException naming its ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawEmailVerificationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Button enableTwoFaButton;

  public final TextView instructionTextView;

  public final TextView primaryAmountTextView;

  public final TextView secondaryAmountTextView;

  /**
   * primaryAmountTextView and secondaryAmountTextView are both TextView, so swapping their
   * arguments here would compile and quietly show each amount in the other view.
   */
  public ActivityWithdrawEmailVerificationBinding(RelativeLayout rootView,
      Button enableTwoFaButton, TextView instructionTextView,
      TextView primaryAmountTextView, TextView secondaryAmountTextView) {
    this.rootView = rootView;
    this.enableTwoFaButton = enableTwoFaButton;
    this.instructionTextView = instructionTextView;
    this.primaryAmountTextView = primaryAmountTextView;
    this.secondaryAmountTextView = secondaryAmountTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWithdrawEmailVerificationBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_withdraw_email_verification, null, false));
  }

  public static ActivityWithdrawEmailVerificationBinding bind(View rootView) {
    // Casting first means a root of the wrong type throws ClassCastException before any
    // missing-child check is made.
    RelativeLayout root = (RelativeLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // With logoImageView and titleTextView both absent, the break occurs at logoImageView and only
    // that name is reported, because the lookups stop at the first failure.
    missingId: {
      id = R.id.enableTwoFaButton;
      Button enableTwoFaButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enableTwoFaButton == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.primaryAmountTextView;
      TextView primaryAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryAmountTextView == null) {
        break missingId;
      }

      id = R.id.secondaryAmountTextView;
      TextView secondaryAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryAmountTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.twoFaTextView;
      TextView twoFaTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twoFaTextView == null) {
        break missingId;
      }

      // All seven IDs must exist to get here, yet only four children and the root are stored.
      return new ActivityWithdrawEmailVerificationBinding(root, enableTwoFaButton, instructionTextView, primaryAmountTextView, secondaryAmountTextView);
    }
    // getResourceName converts the remembered id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
