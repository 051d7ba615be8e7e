/*
 * Gives typed access to the views of the activity_withdraw_amount layout: the amount and balance
 * texts, the currency icon and label, the max and toggle images, the number pad and the continue
 * button. inflate builds the layout with no parent and passes its root to bind. bind requires
 * fourteen child IDs in a fixed order and casts the root to RelativeLayout partway through. If a
 * child is missing, it throws a NullPointerException naming the first one.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.NumberPadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawAmountBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView amountTextView;

  public final TextView balanceTextView;

  public final Button continueButton;

  public final ImageView currencyImageView;

  public final TextView currencyTextView;

  public final ImageView maxImageView;

  public final NumberPadView numberPadView;

  public final ImageView toggleImageView;

  /**
   * Four of the parameters are TextView and three are ImageView, so reordering arguments of the
   * same type would still compile but bind the wrong views to these fields.
   */
  public ActivityWithdrawAmountBinding(RelativeLayout rootView,
      TextView amountTextView, TextView balanceTextView,
      Button continueButton, ImageView currencyImageView,
      TextView currencyTextView, ImageView maxImageView,
      NumberPadView numberPadView, ImageView toggleImageView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.balanceTextView = balanceTextView;
    this.continueButton = continueButton;
    this.currencyImageView = currencyImageView;
    this.currencyTextView = currencyTextView;
    this.maxImageView = maxImageView;
    this.numberPadView = numberPadView;
    this.toggleImageView = toggleImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWithdrawAmountBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // attaches it itself.
    return bind(inflater.inflate(R.layout.activity_withdraw_amount, null, false));
  }

  public static ActivityWithdrawAmountBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the listed order and stop at the first null, leaving id on that ID. For
    // example, with amountLinearLayout missing, id stays R.id.amountLinearLayout and none of the
    // other thirteen lookups run.
    missingId: {
      id = R.id.amountLinearLayout;
      LinearLayout amountLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountLinearLayout == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.balanceLabelTextView;
      TextView balanceLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.buttonLinearLayout;
      LinearLayout buttonLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLinearLayout == null) {
        break missingId;
      }

      // The root cast sits after the first five lookups. A root of the wrong type whose first five
      // children include a missing one reports that missing view instead. Otherwise the cast here
      // throws ClassCastException before the remaining checks.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.currencyImageView;
      ImageView currencyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyImageView == null) {
        break missingId;
      }

      id = R.id.currencyLinearLayout;
      LinearLayout currencyLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currencyLinearLayout == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      TextView currencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.fromLabelTextView;
      TextView fromLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabelTextView == null) {
        break missingId;
      }

      id = R.id.inputRelativeLayout;
      RelativeLayout inputRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputRelativeLayout == null) {
        break missingId;
      }

      id = R.id.maxImageView;
      ImageView maxImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (maxImageView == null) {
        break missingId;
      }

      id = R.id.numberPadView;
      // The cast requires the element with this ID in the layout to be a NumberPadView or a
      // subclass, or bind throws ClassCastException instead of reporting a missing view.
      NumberPadView numberPadView = (NumberPadView) ViewBindings.findChildViewById(rootView, id);
      if (numberPadView == null) {
        break missingId;
      }

      id = R.id.toggleImageView;
      ImageView toggleImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toggleImageView == null) {
        break missingId;
      }

      // All fourteen checks have passed by now. Only eight children plus the root reach the
      // binding, so a caller that needs any other of them must look it up from getRoot.
      return new ActivityWithdrawAmountBinding(root, amountTextView,
          balanceTextView, continueButton, currencyImageView, currencyTextView, maxImageView,
          numberPadView, toggleImageView);
    }
    // id still holds the ID whose lookup returned null, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
