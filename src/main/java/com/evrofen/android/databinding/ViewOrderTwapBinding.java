/*
 * Wraps the view_order_twap layout, a LinearLayout with limit-price, quantity and total inputs
 * plus an option row made of a RelativeLayout and its text. inflate creates the tree detached and
 * hands it to bind. bind checks fourteen children by id in a fixed order and aborts at the first
 * missing one with an exception that names it. Four labels are required but not stored: available
 * balance, limit, option and total. The remaining ten children and the root go to the constructor.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.ReactiveEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderTwapBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView availableBalanceText;

  public final ReactiveEditText limitPriceInput;

  /**
   * Filled from the view with id optionRelativeLayout; the cast in bind requires a RelativeLayout
   * there.
   */
  public final RelativeLayout optionLayout;

  /**
   * Filled from optionTextView, the text inside the option row, separate from the unstored
   * optionLabelTextView.
   */
  public final TextView optionText;

  public final TextView quantityCurrency;

  public final ReactiveEditText quantityInput;

  public final TextView quantityLabel;

  public final TextView quoteText;

  public final ReactiveEditText totalInput;

  public final TextView totalQuote;

  /**
   * Assigns each argument once. TextView and ReactiveEditText parameters repeat, so callers must
   * follow the declared order.
   */
  public ViewOrderTwapBinding(LinearLayout rootView,
      TextView availableBalanceText, ReactiveEditText limitPriceInput,
      RelativeLayout optionLayout, TextView optionText,
      TextView quantityCurrency, ReactiveEditText quantityInput,
      TextView quantityLabel, TextView quoteText,
      ReactiveEditText totalInput, TextView totalQuote) {
    this.rootView = rootView;
    this.availableBalanceText = availableBalanceText;
    this.limitPriceInput = limitPriceInput;
    this.optionLayout = optionLayout;
    this.optionText = optionText;
    this.quantityCurrency = quantityCurrency;
    this.quantityInput = quantityInput;
    this.quantityLabel = quantityLabel;
    this.quoteText = quoteText;
    this.totalInput = totalInput;
    this.totalQuote = totalQuote;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes that depend on a parent are not applied and
   * the caller attaches the root.
   */
  public static ViewOrderTwapBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_order_twap, null, false);
    return bind(root);
  }

  /**
   * Each step records its id before searching, so when a child is missing the break keeps that id
   * for the message. The step order decides which id is named if several are absent.
   */
  public static ViewOrderTwapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.availableBalanceLabelTextView;
      TextView availableBalanceLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.availableBalanceTextView;
      TextView availableBalanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceText == null) {
        break missingId;
      }

      id = R.id.limitLabelTextView;
      TextView limitLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitLabelTextView == null) {
        break missingId;
      }

      id = R.id.limitPriceEditText;
      ReactiveEditText limitPriceInput = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (limitPriceInput == null) {
        break missingId;
      }

      // Checked only so that a layout without the option label fails bind; no field keeps it.
      id = R.id.optionLabelTextView;
      TextView optionLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionLabelTextView == null) {
        break missingId;
      }

      // A view under this id that is not a RelativeLayout throws ClassCastException instead of
      // being reported as missing.
      id = R.id.optionRelativeLayout;
      RelativeLayout optionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.optionTextView;
      TextView optionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.quantityCurrencyTextView;
      TextView quantityCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityCurrency == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      ReactiveEditText quantityInput = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }

      id = R.id.quantityLabelTextView;
      TextView quantityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.totalEditText;
      ReactiveEditText totalInput = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (totalInput == null) {
        break missingId;
      }

      id = R.id.totalLabelTextView;
      TextView totalLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabelTextView == null) {
        break missingId;
      }

      id = R.id.totalQuoteTextView;
      TextView totalQuote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalQuote == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found; the root must be a LinearLayout.
      return new ViewOrderTwapBinding((LinearLayout) rootView, availableBalanceText,
          limitPriceInput, optionLayout, optionText, quantityCurrency, quantityInput,
          quantityLabel, quoteText, totalInput, totalQuote);
    }
    // Looks up the name of the failing id and throws, so no binding is returned with absent views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
