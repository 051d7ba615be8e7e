/*
 * Wraps the view_order_smart_routing layout, whose root is a LinearLayout, and exposes its input
 * and text children as final fields. inflate builds the tree with no parent and hands the root to
 * bind. bind looks up every required child by resource id in a fixed order and stops at the first
 * one that is absent. Otherwise it passes the found views to the constructor. The
 * available-balance, limit and total labels are checked for presence but not kept.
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

public final class ViewOrderSmartRoutingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, so a root of another
   * type fails there.
   */
  public final LinearLayout rootView;

  public final TextView availableBalanceText;

  public final TextView destinationLabel;

  public final TextView destinationText;

  public final ReactiveEditText limitPriceInput;

  public final TextView quantityCurrency;

  public final ReactiveEditText quantityInput;

  public final TextView quantityLabel;

  public final TextView quoteText;

  public final ReactiveEditText totalInput;

  public final TextView totalQuote;

  /**
   * Stores each argument unchanged. Callers outside bind must keep the parameter order, because
   * several parameters share the type TextView and a swap would still compile.
   */
  public ViewOrderSmartRoutingBinding(LinearLayout rootView,
      TextView availableBalanceText, TextView destinationLabel,
      TextView destinationText, ReactiveEditText limitPriceInput,
      TextView quantityCurrency, ReactiveEditText quantityInput,
      TextView quantityLabel, TextView quoteText,
      ReactiveEditText totalInput, TextView totalQuote) {
    this.rootView = rootView;
    this.availableBalanceText = availableBalanceText;
    this.destinationLabel = destinationLabel;
    this.destinationText = destinationText;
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
   * A null parent with attachToRoot false leaves the root detached, so the caller must add
   * getRoot() to a container itself. Layout attributes that the root would take from a parent are
   * not applied here.
   */
  public static ViewOrderSmartRoutingBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_order_smart_routing, null, false);
    return bind(root);
  }

  /**
   * Each step writes its id before searching, so when a search returns null the break leaves id
   * naming exactly that child. If several children are missing, the earliest in this order is the
   * one reported.
   */
  public static ViewOrderSmartRoutingBinding bind(View rootView) {
    int id;
    missingId: {
      // Looked up only so that bind fails when the label is absent; the view is not stored.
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

      id = R.id.destinationLabelTextView;
      TextView destinationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationLabel == null) {
        break missingId;
      }

      id = R.id.destinationTextView;
      TextView destinationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.limitLabelTextView;
      TextView limitLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitLabelTextView == null) {
        break missingId;
      }

      id = R.id.limitPriceEditText;
      // The cast assumes the view under this id is a ReactiveEditText; another widget type throws
      // ClassCastException instead of the missing-view error.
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

      // Reached only when all thirteen lookups found a view.
      return new ViewOrderSmartRoutingBinding((LinearLayout) rootView, availableBalanceText,
          destinationLabel, destinationText, limitPriceInput, quantityCurrency, quantityInput,
          quantityLabel, quoteText, totalInput, totalQuote);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the missing child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
