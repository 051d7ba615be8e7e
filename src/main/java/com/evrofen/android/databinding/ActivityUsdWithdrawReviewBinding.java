/*
 * Gives the withdrawal entry screen typed access to its views. The screen includes an editable
 * amount, a memo field, a max button and a review button. inflate builds the layout with no parent
 * and passes it to bind. bind checks eighteen child ids in a fixed sequence and exits to a shared
 * error path at the first one missing. When every id is present, bind returns a binding that holds
 * the root and ten views. The unstored views, such as labels, the currency text, the logo and two
 * container layouts, are required but are not kept.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.widget.TransferAddressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields cover the inputs, the buttons and the text views whose content changes. Purely static
 * parts of the layout are verified in bind but get no field.
 */
public final class ActivityUsdWithdrawReviewBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain EditText, unlike memoEditText, which is a TextInputEditText. The layout must
   * keep these widget types or the casts in bind will fail.
   */
  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView availableBalanceTextView;

  @NonNull
  public final TextView feeTextView;

  @NonNull
  public final Button maxButton;

  /**
   * A Material text input. Its surrounding memoInputLayout must also be present for bind to
   * succeed, but that layout is not stored.
   */
  @NonNull
  public final TextInputEditText memoEditText;

  @NonNull
  public final TextView minimumAmountTextView;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TransferAddressView transferAddressView;

  @NonNull
  public final TextView withdrawAmountTextView;

  /**
   * Here the parameter order matches the field order, starting with the root. This differs from
   * the other withdrawal bindings, where a button comes first.
   */
  public ActivityUsdWithdrawReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText amountEditText, @NonNull TextView availableBalanceTextView,
      @NonNull TextView feeTextView, @NonNull Button maxButton,
      @NonNull TextInputEditText memoEditText, @NonNull TextView minimumAmountTextView,
      @NonNull Button reviewButton, @NonNull TextView totalTextView,
      @NonNull TransferAddressView transferAddressView,
      @NonNull TextView withdrawAmountTextView) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.availableBalanceTextView = availableBalanceTextView;
    this.feeTextView = feeTextView;
    this.maxButton = maxButton;
    this.memoEditText = memoEditText;
    this.minimumAmountTextView = minimumAmountTextView;
    this.reviewButton = reviewButton;
    this.totalTextView = totalTextView;
    this.transferAddressView = transferAddressView;
    this.withdrawAmountTextView = withdrawAmountTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdWithdrawReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent. The caller must attach the returned root
    // itself.
    return bind(inflater.inflate(R.layout.activity_usd_withdraw_review, null, false));
  }

  @NonNull
  public static ActivityUsdWithdrawReviewBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so the error path can name whichever view was missing.
    int id;
    // Leaving this labelled block early means a view was not found. The successful path never
    // falls through, because it returns inside the block.
    missingId: {
      // The amount field is checked before its label, so if both are absent the error names
      // amountEditText.
      id = R.id.amountEditText;
      EditText amountEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabelTextView;
      TextView amountLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }

      // This container is required but not stored. Its children are still found by their own ids,
      // because each lookup searches the whole tree under the root.
      id = R.id.amountRelativeLayout;
      RelativeLayout amountRelativeLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountRelativeLayout == null) {
        break missingId;
      }

      id = R.id.availableBalanceLabelTextView;
      TextView availableBalanceLabelTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.availableBalanceTextView;
      TextView availableBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceTextView == null) {
        break missingId;
      }

      // The cast happens after five successful lookups. A root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      // A required static view that is checked and then discarded.
      id = R.id.dollarTextView;
      TextView dollarTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dollarTextView == null) {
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

      id = R.id.maxButton;
      Button maxButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (maxButton == null) {
        break missingId;
      }

      // The memo field is looked up before its container. With both missing, the reported id is
      // memoEditText.
      id = R.id.memoEditText;
      TextInputEditText memoEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (memoEditText == null) {
        break missingId;
      }

      // The TextInputLayout is only verified. Nothing keeps a reference to it.
      id = R.id.memoInputLayout;
      TextInputLayout memoInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (memoInputLayout == null) {
        break missingId;
      }

      id = R.id.minimumAmountLabelTextView;
      TextView minimumAmountLabelTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountLabelTextView == null) {
        break missingId;
      }

      id = R.id.minimumAmountTextView;
      TextView minimumAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minimumAmountTextView == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      Button reviewButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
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

      // The TransferAddressView type is declared elsewhere in the project. A view with this id
      // that is not that type fails the cast with ClassCastException.
      id = R.id.transferAddressView;
      TransferAddressView transferAddressView =
          (TransferAddressView) ViewBindings.findChildViewById(rootView, id);
      if (transferAddressView == null) {
        break missingId;
      }

      id = R.id.withdrawAmountLabelTextView;
      TextView withdrawAmountLabelTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountLabelTextView == null) {
        break missingId;
      }

      // This is the last required id. Reaching the return below means all eighteen lookups
      // succeeded.
      id = R.id.withdrawAmountTextView;
      TextView withdrawAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawAmountTextView == null) {
        break missingId;
      }

      // The call passes the root first, then the remaining views in field order, matching the
      // constructor.
      return new ActivityUsdWithdrawReviewBinding(rootRelativeLayout, amountEditText,
          availableBalanceTextView, feeTextView, maxButton, memoEditText, minimumAmountTextView,
          reviewButton, totalTextView, transferAddressView, withdrawAmountTextView);
    }
    // Converts the numeric id of the missing view into its resource name for the message. For
    // example, a missing maxButton yields a name ending in id/maxButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
