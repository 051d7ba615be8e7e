/*
 * Wraps the view_order_sniper layout, a LinearLayout root with limit-price, quantity and total
 * inputs plus their text views. inflate creates the tree detached and delegates to bind. bind
 * searches for eleven required children in a fixed order and breaks out at the first absent one,
 * reporting it by name. The three label views (available balance, limit, total) are required but
 * not stored.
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

public final class ViewOrderSniperBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view passed to bind, cast to LinearLayout.
   */
  public final LinearLayout rootView;

  public final TextView availableBalanceText;

  public final ReactiveEditText limitPriceInput;

  public final TextView quantityCurrency;

  public final ReactiveEditText quantityInput;

  public final TextView quantityLabel;

  public final TextView quoteText;

  public final ReactiveEditText totalInput;

  public final TextView totalQuote;

  /**
   * Assigns each argument once. The order matters, because TextView and ReactiveEditText
   * parameters repeat and a misordered call would wire the wrong view to a field.
   */
  public ViewOrderSniperBinding(LinearLayout rootView,
      TextView availableBalanceText, ReactiveEditText limitPriceInput,
      TextView quantityCurrency, ReactiveEditText quantityInput,
      TextView quantityLabel, TextView quoteText,
      ReactiveEditText totalInput, TextView totalQuote) {
    this.rootView = rootView;
    this.availableBalanceText = availableBalanceText;
    this.limitPriceInput = limitPriceInput;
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
   * The inflated root gets no parent, so attaching getRoot() to a container is left to the caller.
   */
  public static ViewOrderSniperBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_order_sniper, null, false);
    return bind(root);
  }

  /**
   * id is overwritten before every search, so after a break it still holds the id that returned
   * null. The order of the steps below decides which child is named when more than one is missing.
   */
  public static ViewOrderSniperBinding bind(View rootView) {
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

      // Found only to require the label's presence; nothing keeps a reference to it.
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

      // quoteText comes from the view with id quoteTextView; each field is filled from the
      // matching id here, not from a field of the same name.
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

      // Runs only after every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewOrderSniperBinding((LinearLayout) rootView, availableBalanceText,
          limitPriceInput, quantityCurrency, quantityInput, quantityLabel, quoteText, totalInput,
          totalQuote);
    }
    // Builds the message from the resource name of the failing id and throws, so this method never
    // returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
