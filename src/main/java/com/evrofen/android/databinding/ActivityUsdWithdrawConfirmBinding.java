/*
 * Gives the withdrawal confirmation screen typed access to its views, so an activity does not need
 * its own lookups. inflate builds the layout with no parent and passes the new root to bind. bind
 * checks every required child id in a fixed order. It then either returns a binding that holds the
 * root and seven child views, or throws an exception naming the first id it could not find. The
 * fields are final, so a binding always points at the views that existed when bind ran.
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
 * Every public field is a view found under the bound root. bind also requires the label views and
 * the logo to be present, but it does not keep them.
 */
public final class ActivityUsdWithdrawConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns. bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView feeTextView;

  @NonNull
  public final TextView memoTextView;

  @NonNull
  public final TextView reviewAmountTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TransferAddressView transferAddressView;

  /**
   * Stores the views as given and does not check them. The parameter order differs from the field
   * order: the button comes first and the root second. Callers must therefore match arguments by
   * position with care.
   */
  public ActivityUsdWithdrawConfirmBinding(@NonNull Button confirmButton,
      @NonNull RelativeLayout rootView, @NonNull TextView amountTextView,
      @NonNull TextView feeTextView, @NonNull TextView memoTextView,
      @NonNull TextView reviewAmountTextView, @NonNull TextView totalTextView,
      @NonNull TransferAddressView transferAddressView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.confirmButton = confirmButton;
    this.feeTextView = feeTextView;
    this.memoTextView = memoTextView;
    this.reviewAmountTextView = reviewAmountTextView;
    this.totalTextView = totalTextView;
    this.transferAddressView = transferAddressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot set to false, the new tree is not attached to anything.
    // The caller has to place it, for example by passing getRoot() to the activity.
    return bind(inflater.inflate(R.layout.activity_usd_withdraw_confirm, null, false));
  }

  @NonNull
  public static ActivityUsdWithdrawConfirmBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after any break it still holds the id of the view that
    // was missing.
    int id;
    // The first lookup that returns null jumps out of this labelled block. The block returns only
    // if every lookup succeeds, so the code after it runs only on failure.
    missingId: {
      // This view is looked up only to prove it exists. The result is not stored.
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

      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a RelativeLayout, this line throws
      // ClassCastException, but only after the first three ids are found. A missing earlier id
      // still produces the NullPointerException at the end.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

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

      // The logo is required even though no field keeps it.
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

      id = R.id.transferAddressView;
      TransferAddressView transferAddressView =
          (TransferAddressView) ViewBindings.findChildViewById(rootView, id);
      if (transferAddressView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the order of the lookups.
      return new ActivityUsdWithdrawConfirmBinding(confirmButton, rootRelativeLayout,
          amountTextView, feeTextView, memoTextView, reviewAmountTextView, totalTextView,
          transferAddressView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing fee
    // label gives a message ending in id/feeLabelTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so every binding it returns holds all seven views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
