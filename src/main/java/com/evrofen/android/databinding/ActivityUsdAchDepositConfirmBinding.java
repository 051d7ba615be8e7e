/*
 * Exposes the views of the activity_usd_ach_deposit_confirm layout as typed fields: seven
 * SummaryLineView rows, the amount text and the confirm button. inflate builds the tree without a
 * parent and passes its root to bind. bind looks up twelve ids in a fixed order and only when all
 * of them are found hands the ten child views and the root to the constructor. A missing id stops
 * the lookups at that point and becomes a NullPointerException naming it, so a partly filled
 * binding is never returned.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.SummaryLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUsdAchDepositConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SummaryLineView amountSummaryLineView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final SummaryLineView depositFromSummaryLineView;

  @NonNull
  public final SummaryLineView depositToSummaryLineView;

  @NonNull
  public final SummaryLineView feeSummaryLineView;

  @NonNull
  public final SummaryLineView sendSummaryLineView;

  @NonNull
  public final SummaryLineView totalSummaryLineView;

  @NonNull
  public final SummaryLineView tradingSummaryLineView;

  @NonNull
  public final SummaryLineView withdrawSummaryLineView;

  /**
   * Parameters follow the field order with the root first, and bind's return passes them in the
   * same order, so reordering them here needs the matching change in bind.
   */
  public ActivityUsdAchDepositConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull SummaryLineView amountSummaryLineView, @NonNull TextView amountTextView,
      @NonNull Button confirmButton, @NonNull SummaryLineView depositFromSummaryLineView,
      @NonNull SummaryLineView depositToSummaryLineView, @NonNull SummaryLineView feeSummaryLineView,
      @NonNull SummaryLineView sendSummaryLineView, @NonNull SummaryLineView totalSummaryLineView,
      @NonNull SummaryLineView tradingSummaryLineView,
      @NonNull SummaryLineView withdrawSummaryLineView) {
    this.rootView = rootView;
    this.amountSummaryLineView = amountSummaryLineView;
    this.amountTextView = amountTextView;
    this.confirmButton = confirmButton;
    this.depositFromSummaryLineView = depositFromSummaryLineView;
    this.depositToSummaryLineView = depositToSummaryLineView;
    this.feeSummaryLineView = feeSummaryLineView;
    this.sendSummaryLineView = sendSummaryLineView;
    this.totalSummaryLineView = totalSummaryLineView;
    this.tradingSummaryLineView = tradingSummaryLineView;
    this.withdrawSummaryLineView = withdrawSummaryLineView;
  }

  /**
   * Returns the root that bind cast to RelativeLayout, widened to View as the ViewBinding
   * interface declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdAchDepositConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached, so the caller must attach getRoot() itself
    // before the screen shows it.
    return bind(inflater.inflate(R.layout.activity_usd_ach_deposit_confirm, null, false));
  }

  @NonNull
  public static ActivityUsdAchDepositConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Any failed lookup breaks out of this block and skips the return, leaving id set to the id
    // that was not found.
    missingId: {
      id = R.id.amountSummaryLineView;
      SummaryLineView amountSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (amountSummaryLineView == null) {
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

      id = R.id.depositFromSummaryLineView;
      SummaryLineView depositFromSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (depositFromSummaryLineView == null) {
        break missingId;
      }

      id = R.id.depositToSummaryLineView;
      SummaryLineView depositToSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (depositToSummaryLineView == null) {
        break missingId;
      }

      id = R.id.feeSummaryLineView;
      SummaryLineView feeSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (feeSummaryLineView == null) {
        break missingId;
      }

      id = R.id.sendSummaryLineView;
      SummaryLineView sendSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (sendSummaryLineView == null) {
        break missingId;
      }

      // Example: if this container were removed from the layout, bind would throw naming
      // summaryLinearLayout even with every summary row still present.
      id = R.id.summaryLinearLayout;
      LinearLayout summaryLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (summaryLinearLayout == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.totalSummaryLineView;
      SummaryLineView totalSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (totalSummaryLineView == null) {
        break missingId;
      }

      id = R.id.tradingSummaryLineView;
      SummaryLineView tradingSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (tradingSummaryLineView == null) {
        break missingId;
      }

      id = R.id.withdrawSummaryLineView;
      SummaryLineView withdrawSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawSummaryLineView == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeds; the cast of rootView to
      // RelativeLayout throws ClassCastException if the layout's root is another type.
      return new ActivityUsdAchDepositConfirmBinding((RelativeLayout) rootView,
          amountSummaryLineView, amountTextView, confirmButton, depositFromSummaryLineView,
          depositToSummaryLineView, feeSummaryLineView, sendSummaryLineView, totalSummaryLineView,
          tradingSummaryLineView, withdrawSummaryLineView);
    }
    // getResourceName resolves the last id assigned before the break, which is always the one that
    // failed, into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
