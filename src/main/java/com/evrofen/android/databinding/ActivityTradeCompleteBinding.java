/*
 * Binds the trade completion layout, whose root is a RelativeLayout, to final typed fields for its
 * summary lines, message, title and done button. inflate builds R.layout.activity_trade_complete
 * without a parent and passes the root to bind. bind checks each required id in order and throws a
 * NullPointerException naming the first one not found. Only when all are found does it build the
 * binding.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.SummaryLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTradeCompleteBinding implements ViewBinding {
  public final SummaryLineView amountSummaryLineView;

  public final SummaryLineView currencyPairSummaryLineView;

  public final Button doneButton;

  public final SummaryLineView feeSummaryLineView;

  public final TextView messageTextView;

  public final SummaryLineView orderTypeSummaryLineView;

  public final SummaryLineView priceSummaryLineView;

  public final TextView titleTextView;

  public final SummaryLineView totalSummaryLineView;

  /**
   * Same object as the root passed to bind; getRoot returns it.
   */
  public final RelativeLayout rootLayout;

  /**
   * Takes the root first, then the child views in the same order bind passes them.
   */
  public ActivityTradeCompleteBinding(RelativeLayout rootLayout,
      SummaryLineView amountSummaryLineView, SummaryLineView currencyPairSummaryLineView,
      Button doneButton, SummaryLineView feeSummaryLineView, TextView messageTextView,
      SummaryLineView orderTypeSummaryLineView, SummaryLineView priceSummaryLineView,
      TextView titleTextView, SummaryLineView totalSummaryLineView) {
    this.rootLayout = rootLayout;
    this.amountSummaryLineView = amountSummaryLineView;
    this.currencyPairSummaryLineView = currencyPairSummaryLineView;
    this.doneButton = doneButton;
    this.feeSummaryLineView = feeSummaryLineView;
    this.messageTextView = messageTextView;
    this.orderTypeSummaryLineView = orderTypeSummaryLineView;
    this.priceSummaryLineView = priceSummaryLineView;
    this.titleTextView = titleTextView;
    this.totalSummaryLineView = totalSummaryLineView;
  }

  /**
   * The first lookup happens before the root cast, so a missing amountSummaryLineView is reported
   * even when the root is not a RelativeLayout; every later failure comes after the cast.
   */
  public static ActivityTradeCompleteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amountSummaryLineView;
      SummaryLineView amountSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (amountSummaryLineView == null) {
        break missingId;
      }

      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.currencyPairSummaryLineView;
      SummaryLineView currencyPairSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (currencyPairSummaryLineView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.feeSummaryLineView;
      SummaryLineView feeSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (feeSummaryLineView == null) {
        break missingId;
      }

      // logoImageView must exist for bind to succeed, yet no field keeps it, so callers cannot
      // reach it through this binding.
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

      id = R.id.orderTypeSummaryLineView;
      SummaryLineView orderTypeSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (orderTypeSummaryLineView == null) {
        break missingId;
      }

      id = R.id.priceSummaryLineView;
      SummaryLineView priceSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (priceSummaryLineView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalSummaryLineView;
      SummaryLineView totalSummaryLineView = (SummaryLineView) ViewBindings.findChildViewById(rootView, id);
      if (totalSummaryLineView == null) {
        break missingId;
      }

      // Argument order must match the constructor; the six SummaryLineView and two TextView
      // parameters can be swapped among themselves without a compile error.
      return new ActivityTradeCompleteBinding(rootView0, amountSummaryLineView, currencyPairSummaryLineView, doneButton, feeSummaryLineView, messageTextView, orderTypeSummaryLineView, priceSummaryLineView, titleTextView, totalSummaryLineView);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityTradeCompleteBinding inflate(LayoutInflater inflater) {
    // Passing null as parent with attach set to false leaves adding the root to a hierarchy to the
    // caller.
    return bind(inflater.inflate(R.layout.activity_trade_complete, null, false));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
