/*
 * Builds a view binding for the withdraw-success screen. inflate creates the tree from
 * R.layout.activity_withdraw_success, and bind checks seven required children in a fixed order,
 * throwing on the first one missing. Five of them are stored as public final fields beside the
 * root, so callers can set the amount and message text and attach click handlers to both buttons
 * without their own lookups. logoImageView and titleTextView must exist but are not kept.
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

public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * This field and the four below are set only through the constructor. When built by bind, each
   * holds a view already checked to be non-null.
   */
  public final TextView amountDollarTextView;

  public final TextView amountTextView;

  public final Button doneButton;

  public final TextView messageTextView;

  public final Button showTransactionButton;

  /**
   * Arguments are stored exactly as passed, with no null checks. Only bind guarantees that every
   * field refers to a view found in the root's tree.
   */
  public ActivityWithdrawSuccessBinding(RelativeLayout rootView,
      TextView amountDollarTextView, TextView amountTextView,
      Button doneButton, TextView messageTextView,
      Button showTransactionButton) {
    this.rootView = rootView;
    this.amountDollarTextView = amountDollarTextView;
    this.amountTextView = amountTextView;
    this.doneButton = doneButton;
    this.messageTextView = messageTextView;
    this.showTransactionButton = showTransactionButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWithdrawSuccessBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_withdraw_success, null, false));
  }

  public static ActivityWithdrawSuccessBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // The order of the checks below decides which id is reported. If both doneButton and
    // titleTextView were absent, doneButton's name would appear in the message because it is
    // checked first.
    missingId: {
      id = R.id.amountDollarTextView;
      TextView amountDollarTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountDollarTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // The cast runs after the two amount lookups. A non-RelativeLayout root is only detected
      // once those views have been found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.showTransactionButton;
      Button showTransactionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (showTransactionButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: amountDollarTextView, amountTextView,
      // doneButton, messageTextView, showTransactionButton.
      return new ActivityWithdrawSuccessBinding(root, amountDollarTextView,
          amountTextView, doneButton, messageTextView, showTransactionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
