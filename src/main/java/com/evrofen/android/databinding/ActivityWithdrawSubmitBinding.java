/*
 * Builds a view binding for the withdraw-submit screen. inflate creates the view tree from
 * R.layout.activity_withdraw_submit and passes it to bind. bind looks up seven required child
 * views in a fixed order and throws as soon as one is absent. Only the root RelativeLayout is
 * kept, so the child lookups act purely as presence checks and callers reach children through
 * getRoot().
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

public final class ActivityWithdrawSubmitBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ActivityWithdrawSubmitBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null parent means the XML root's layout params are not resolved against any container, and
   * false leaves the tree unattached; the caller must add getRoot() to a parent itself.
   */
  public static ActivityWithdrawSubmitBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_withdraw_submit, null, false));
  }

  public static ActivityWithdrawSubmitBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Each break leaves this labeled block, skips the return and falls through to the exception
    // below. At that point id still holds the id of the view that was not found.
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

      // This cast comes after two lookups. A missing amountDollarTextView or amountTextView is
      // therefore reported before a root that is not a RelativeLayout could raise
      // ClassCastException.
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

      return new ActivityWithdrawSubmitBinding(root);
    }
    // getResourceName turns the numeric id into its resource name. A missing doneButton is then
    // reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
