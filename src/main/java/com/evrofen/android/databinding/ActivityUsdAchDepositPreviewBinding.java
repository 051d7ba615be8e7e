/*
 * Exposes the amount text, bank texts, number pad and preview button of the
 * activity_usd_ach_deposit_preview layout. inflate builds the layout detached and hands its root
 * to bind. bind confirms nine child ids in order and then fills the binding through the
 * constructor, or it throws with the resource name of the first id it could not find.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.NumberPadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUsdAchDepositPreviewBinding implements ViewBinding {
  /**
   * This is the layout's root; it is distinct from inputRelativeLayout, which bind checks for
   * presence only.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView bankAccountTextView;

  @NonNull
  public final TextView bankNameTextView;

  @NonNull
  public final NumberPadView numberPadView;

  @NonNull
  public final Button previewButton;

  /**
   * Stores the five child views and the root as given; bind is the path that guarantees each one
   * was found under that root.
   */
  public ActivityUsdAchDepositPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView bankAccountTextView,
      @NonNull TextView bankNameTextView, @NonNull NumberPadView numberPadView,
      @NonNull Button previewButton) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bankAccountTextView = bankAccountTextView;
    this.bankNameTextView = bankNameTextView;
    this.numberPadView = numberPadView;
    this.previewButton = previewButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdAchDepositPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied until the caller attaches
    // getRoot() somewhere.
    return bind(inflater.inflate(R.layout.activity_usd_ach_deposit_preview, null, false));
  }

  @NonNull
  public static ActivityUsdAchDepositPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.bankAccountTextView;
      TextView bankAccountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTextView == null) {
        break missingId;
      }

      id = R.id.bankImageView;
      ImageView bankImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bankImageView == null) {
        break missingId;
      }

      id = R.id.bankNameTextView;
      TextView bankNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextView == null) {
        break missingId;
      }

      id = R.id.currencyLinearLayout;
      LinearLayout currencyLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currencyLinearLayout == null) {
        break missingId;
      }

      id = R.id.fromLabelTextView;
      TextView fromLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabelTextView == null) {
        break missingId;
      }

      id = R.id.inputRelativeLayout;
      // This lookup searches the root's descendants, so it finds the inner RelativeLayout and
      // never matches the root itself.
      RelativeLayout inputRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputRelativeLayout == null) {
        break missingId;
      }

      id = R.id.numberPadView;
      NumberPadView numberPadView = (NumberPadView) ViewBindings.findChildViewById(rootView, id);
      if (numberPadView == null) {
        break missingId;
      }

      id = R.id.previewButton;
      Button previewButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      // The root cast here is separate from the child lookups; a non-RelativeLayout root throws
      // ClassCastException only after all nine checks pass.
      return new ActivityUsdAchDepositPreviewBinding((RelativeLayout) rootView, amountTextView,
          bankAccountTextView, bankNameTextView, numberPadView, previewButton);
    }
    // Example: a layout without a number pad fails at R.id.numberPadView, and that id's resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
