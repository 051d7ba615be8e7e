/*
 * Gives typed access to the views of the activity_withdraw_preview_send layout. The bound views
 * hold the amount, fee, net amount and total texts, the from image and text, the to text and the
 * send button. inflate builds the layout with no parent and passes the root to bind. bind checks
 * seventeen child IDs in order and casts the root to RelativeLayout after the fourth. It then
 * either returns a binding holding nine children or throws a NullPointerException naming the first
 * missing ID.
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

public final class ActivityWithdrawPreviewSendBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView amountDollarTextView;

  public final TextView amountTextView;

  public final TextView feeTextView;

  public final ImageView fromImageView;

  public final TextView fromTextView;

  public final TextView netAmountTextView;

  public final Button previewSendButton;

  public final TextView toTextView;

  public final TextView totalTextView;

  /**
   * Eight of the nine child parameters are TextView, plus one ImageView and one Button. Arguments
   * of the same type can be swapped here or in bind without any compile error, which would put
   * values such as fee and total in each other's views.
   */
  public ActivityWithdrawPreviewSendBinding(RelativeLayout rootView,
      TextView amountDollarTextView, TextView amountTextView,
      TextView feeTextView, ImageView fromImageView,
      TextView fromTextView, TextView netAmountTextView,
      Button previewSendButton, TextView toTextView,
      TextView totalTextView) {
    this.rootView = rootView;
    this.amountDollarTextView = amountDollarTextView;
    this.amountTextView = amountTextView;
    this.feeTextView = feeTextView;
    this.fromImageView = fromImageView;
    this.fromTextView = fromTextView;
    this.netAmountTextView = netAmountTextView;
    this.previewSendButton = previewSendButton;
    this.toTextView = toTextView;
    this.totalTextView = totalTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWithdrawPreviewSendBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_withdraw_preview_send, null, false));
  }

  public static ActivityWithdrawPreviewSendBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id on the ID that just failed. With amountTextView and feeTextView both
    // absent, id stays R.id.amountTextView, so only that view is named and no later lookups
    // happen.
    missingId: {
      id = R.id.addressRelativeLayout;
      RelativeLayout addressRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressRelativeLayout == null) {
        break missingId;
      }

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

      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The cast runs only after the first four children are found. A wrong-typed root missing one
      // of those four reports the missing view, otherwise it throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;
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

      id = R.id.fromImageView;
      ImageView fromImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fromImageView == null) {
        break missingId;
      }

      id = R.id.fromLabelTextView;
      TextView fromLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabelTextView == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      TextView fromTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.netAmountLabelTextView;
      TextView netAmountLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (netAmountLabelTextView == null) {
        break missingId;
      }

      id = R.id.netAmountTextView;
      TextView netAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (netAmountTextView == null) {
        break missingId;
      }

      id = R.id.previewSendButton;
      Button previewSendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (previewSendButton == null) {
        break missingId;
      }

      id = R.id.toImageView;
      ImageView toImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toImageView == null) {
        break missingId;
      }

      id = R.id.toLabelTextView;
      TextView toLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLabelTextView == null) {
        break missingId;
      }

      id = R.id.toTextView;
      TextView toTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toTextView == null) {
        break missingId;
      }

      id = R.id.totalLabelTextView;
      TextView totalLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabelTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The label views and images checked
      // above must exist even though only nine children go to the constructor, in the same order
      // as its parameters.
      return new ActivityWithdrawPreviewSendBinding(root, amountDollarTextView, amountTextView, feeTextView, fromImageView, fromTextView, netAmountTextView, previewSendButton, toTextView, totalTextView);
    }
    // getResourceName turns the failing id into its package:type/entry name, so if the final check
    // fails the message ends with :id/totalTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
