/*
 * Binds the trade preview layout to final fields for its action button, amount label and value,
 * and three summary lines. inflate builds R.layout.activity_trade_preview and hands the root to
 * bind. bind needs every listed id present and fails with a NullPointerException naming the first
 * one missing in lookup order.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.SummaryLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTradePreviewBinding implements ViewBinding {
  public final Button actionButton;

  public final TextView amountLabelTextView;

  public final TextView amountTextView;

  public final SummaryLineView cryptoPriceSummaryLineView;

  public final SummaryLineView feeSummaryLineView;

  public final SummaryLineView totalSummaryLineView;

  public final RelativeLayout rootLayout;

  /**
   * The three SummaryLineView parameters share a type, so their order must match the call in bind,
   * or fields end up pointing at the wrong lines.
   */
  public ActivityTradePreviewBinding(RelativeLayout rootLayout, Button actionButton,
      TextView amountLabelTextView, TextView amountTextView,
      SummaryLineView cryptoPriceSummaryLineView, SummaryLineView feeSummaryLineView,
      SummaryLineView totalSummaryLineView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.amountLabelTextView = amountLabelTextView;
    this.amountTextView = amountTextView;
    this.cryptoPriceSummaryLineView = cryptoPriceSummaryLineView;
    this.feeSummaryLineView = feeSummaryLineView;
    this.totalSummaryLineView = totalSummaryLineView;
  }

  /**
   * Example: with actionButton found and amountLabelTextView missing, the block breaks while id is
   * R.id.amountLabelTextView, and that name goes into the message.
   */
  public static ActivityTradePreviewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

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

      // Cast after three successful lookups; a RelativeLayout root is required, and any other root
      // type throws ClassCastException here instead of the missing-view error.
      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.cryptoPriceSummaryLineView;
      SummaryLineView cryptoPriceSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (cryptoPriceSummaryLineView == null) {
        break missingId;
      }

      id = R.id.feeSummaryLineView;
      SummaryLineView feeSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (feeSummaryLineView == null) {
        break missingId;
      }

      id = R.id.totalSummaryLineView;
      SummaryLineView totalSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (totalSummaryLineView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no field of the result is null.
      return new ActivityTradePreviewBinding(rootView0, actionButton, amountLabelTextView, amountTextView, cryptoPriceSummaryLineView, feeSummaryLineView, totalSummaryLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root is not attached to any parent; callers add getRoot() themselves.
   */
  public static ActivityTradePreviewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_trade_preview, null, false));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
