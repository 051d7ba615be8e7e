/*
 * Binds the view_order_market layout, which holds an amount input with its label and currency, an
 * estimate with its label and currency, and the available balance. inflate creates the layout with
 * no parent and passes it to bind. bind checks eight ids in order and throws, naming the first one
 * absent; otherwise it builds the binding around the LinearLayout root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.ReactiveEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderMarketBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView amountCurrencyTextView;

  /**
   * The only ReactiveEditText in this binding; bind casts the view under this id to that class, so
   * another widget type there throws ClassCastException.
   */
  public final ReactiveEditText amountEditText;

  public final TextView amountLabelTextView;

  public final TextView availableBalanceTextView;

  public final TextView estimateCurrencyTextView;

  public final TextView estimateLabelTextView;

  public final TextView estimateTextView;

  /**
   * Stores the references unchecked; validation is done by bind before it calls this.
   */
  public ViewOrderMarketBinding(LinearLayout root, TextView amountCurrencyTextView,
      ReactiveEditText amountEditText, TextView amountLabelTextView,
      TextView availableBalanceTextView, TextView estimateCurrencyTextView,
      TextView estimateLabelTextView, TextView estimateTextView) {
    this.root = root;
    this.amountCurrencyTextView = amountCurrencyTextView;
    this.amountEditText = amountEditText;
    this.amountLabelTextView = amountLabelTextView;
    this.availableBalanceTextView = availableBalanceTextView;
    this.estimateCurrencyTextView = estimateCurrencyTextView;
    this.estimateLabelTextView = estimateLabelTextView;
    this.estimateTextView = estimateTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewOrderMarketBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_order_market, null, false));
  }

  public static ViewOrderMarketBinding bind(View rootView) {
    int id;
    // A break from this labeled block skips the return and goes to the throw, with id naming the
    // lookup that failed.
    missingId: {
      id = R.id.amountCurrencyTextView;
      TextView amountCurrencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      ReactiveEditText amountEditText = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountLabelTextView;
      TextView amountLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }

      // Checked in fourth place, after the three amount views; this label must exist even though
      // the binding keeps no field for it.
      id = R.id.availableBalanceLabelTextView;
      TextView availableBalanceLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.availableBalanceTextView;
      TextView availableBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceTextView == null) {
        break missingId;
      }

      id = R.id.estimateCurrencyTextView;
      TextView estimateCurrencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.estimateLabelTextView;
      TextView estimateLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateLabelTextView == null) {
        break missingId;
      }

      id = R.id.estimateTextView;
      TextView estimateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateTextView == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the root is cast to LinearLayout here.
      return new ViewOrderMarketBinding((LinearLayout) rootView, amountCurrencyTextView,
          amountEditText, amountLabelTextView, availableBalanceTextView, estimateCurrencyTextView,
          estimateLabelTextView, estimateTextView);
    }
    // With amountLabelTextView absent, the first two lookups pass and the third breaks with id set
    // to R.id.amountLabelTextView, so the message ends with its package:id/amountLabelTextView
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
