/*
 * Gives the withdrawal completion screen typed access to its views. inflate creates the layout
 * without a parent and hands the root to bind. bind searches for each required child id in turn
 * and stops at the first one that is absent, then throws with that id's resource name. On success
 * it builds an immutable binding holding the root, the done button and six other views.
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

/**
 * Only the views an activity needs to fill or listen to become fields. The label views and the
 * logo are checked for presence and then dropped.
 */
public final class ActivityUsdWithdrawDoneBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView feeTextView;

  @NonNull
  public final TextView memoTextView;

  @NonNull
  public final TextView reviewAmountTextView;

  @NonNull
  public final TextView totalSentTextView;

  @NonNull
  public final TransferAddressView transferAddressView;

  /**
   * Assigns the arguments to fields without validation. Note that doneButton comes before rootView
   * in the parameter list, unlike the field order.
   */
  public ActivityUsdWithdrawDoneBinding(@NonNull Button doneButton,
      @NonNull RelativeLayout rootView, @NonNull TextView amountTextView,
      @NonNull TextView feeTextView, @NonNull TextView memoTextView,
      @NonNull TextView reviewAmountTextView, @NonNull TextView totalSentTextView,
      @NonNull TransferAddressView transferAddressView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.doneButton = doneButton;
    this.feeTextView = feeTextView;
    this.memoTextView = memoTextView;
    this.reviewAmountTextView = reviewAmountTextView;
    this.totalSentTextView = totalSentTextView;
    this.transferAddressView = transferAddressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdWithdrawDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, with no parent and no attachment, so the caller decides where
    // the root view goes.
    return bind(inflater.inflate(R.layout.activity_usd_withdraw_done, null, false));
  }

  @NonNull
  public static ActivityUsdWithdrawDoneBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for. That is what lets the failure path name the exact
    // missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. Only a
    // complete set of views reaches the return inside it.
    missingId: {
      // The label is required, but its reference is not used afterwards.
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

      // The root is cast after only two successful lookups. A root of another type throws
      // ClassCastException here, before the remaining ids are checked.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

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

      // The logo must exist for bind to succeed, although no field stores it.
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

      // The label id here is totalSentLabelView, not a ...TextView name, so any edit to the layout
      // must keep that exact id.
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
      TransferAddressView transferAddressView =
          (TransferAddressView) ViewBindings.findChildViewById(rootView, id);
      if (transferAddressView == null) {
        break missingId;
      }

      // The constructor takes doneButton first and the root second, which this call follows.
      return new ActivityUsdWithdrawDoneBinding(doneButton, rootRelativeLayout, amountTextView,
          feeTextView, memoTextView, reviewAmountTextView, totalSentTextView,
          transferAddressView);
    }
    // The last value assigned to id is the one that was not found. For example, if only
    // transferAddressView is absent, this resolves its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat on the resolved name. The exception reaches whoever called
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
