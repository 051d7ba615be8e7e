/*
 * Binds the activity_usd_ach_deposit_done layout while exposing only its done button. inflate
 * creates the tree detached and passes its root to bind. bind still requires twelve child ids to
 * be present, in a fixed order, and either builds the binding or throws with the resource name of
 * the first id that is missing.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.TransferAddressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUsdAchDepositDoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only child reference kept; every other view bind finds is checked for presence and then
   * dropped.
   */
  @NonNull
  public final Button doneButton;

  /**
   * Parameter order is button first and root second; the return in bind passes them in that same
   * order.
   */
  public ActivityUsdAchDepositDoneBinding(@NonNull Button doneButton,
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdAchDepositDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached until the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_usd_ach_deposit_done, null, false));
  }

  @NonNull
  public static ActivityUsdAchDepositDoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // A break from any check skips the return at the end of the block and lands on the throw with
    // id naming the view that failed.
    missingId: {
      id = R.id.amountLabelTextView;
      TextView amountLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.feeLabelTextView;
      TextView feeLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeLabelTextView == null) {
        break missingId;
      }

      id = R.id.feeTextView;
      TextView feeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.memoLabelTextView;
      TextView memoLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memoLabelTextView == null) {
        break missingId;
      }

      id = R.id.memoTextView;
      TextView memoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (memoTextView == null) {
        break missingId;
      }

      id = R.id.reviewAmountTextView;
      TextView reviewAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewAmountTextView == null) {
        break missingId;
      }

      id = R.id.totalSentLabelView;
      TextView totalSentLabelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalSentLabelView == null) {
        break missingId;
      }

      id = R.id.totalSentTextView;
      TextView totalSentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalSentTextView == null) {
        break missingId;
      }

      id = R.id.transferAddressView;
      TransferAddressView transferAddressView = (TransferAddressView) ViewBindings.findChildViewById(rootView, id);
      if (transferAddressView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; another root type throws
      // ClassCastException here after all checks pass.
      return new ActivityUsdAchDepositDoneBinding(doneButton, (RelativeLayout) rootView);
    }
    // Example: with memoTextView absent, the checks up to memoLabelTextView pass, id becomes
    // R.id.memoTextView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
