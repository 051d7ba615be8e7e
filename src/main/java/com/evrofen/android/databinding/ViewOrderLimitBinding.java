/*
 * Resolves the child views of the view_order_limit layout into final typed fields: the destination
 * and its label, the limit price, quantity and total inputs, the quote and currency texts, and the
 * available balance. inflate creates the layout detached from any parent and delegates to bind.
 * bind looks up thirteen ids one after another and throws at the first one missing, naming it.
 * When none is missing, it constructs the binding with the LinearLayout root and ten of the found
 * views.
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

public final class ViewOrderLimitBinding implements ViewBinding {
  /**
   * The view passed to bind; bind requires it to be a LinearLayout.
   */
  public final LinearLayout root;

  public final TextView availableBalanceTextView;

  public final TextView destinationLabelTextView;

  public final TextView destinationTextView;

  /**
   * Typed as ReactiveEditText because bind casts the view under this id to that class; a plain
   * EditText there would throw ClassCastException.
   */
  public final ReactiveEditText limitPriceEditText;

  public final TextView quantityCurrencyTextView;

  public final ReactiveEditText quantityEditText;

  public final TextView quantityLabelTextView;

  public final TextView quoteTextView;

  public final ReactiveEditText totalEditText;

  public final TextView totalQuoteTextView;

  /**
   * Takes already validated views and performs no checks of its own.
   */
  public ViewOrderLimitBinding(LinearLayout root, TextView availableBalanceTextView,
      TextView destinationLabelTextView, TextView destinationTextView,
      ReactiveEditText limitPriceEditText, TextView quantityCurrencyTextView,
      ReactiveEditText quantityEditText, TextView quantityLabelTextView, TextView quoteTextView,
      ReactiveEditText totalEditText, TextView totalQuoteTextView) {
    this.root = root;
    this.availableBalanceTextView = availableBalanceTextView;
    this.destinationLabelTextView = destinationLabelTextView;
    this.destinationTextView = destinationTextView;
    this.limitPriceEditText = limitPriceEditText;
    this.quantityCurrencyTextView = quantityCurrencyTextView;
    this.quantityEditText = quantityEditText;
    this.quantityLabelTextView = quantityLabelTextView;
    this.quoteTextView = quoteTextView;
    this.totalEditText = totalEditText;
    this.totalQuoteTextView = totalQuoteTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewOrderLimitBinding inflate(LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's root rather than a
    // parent, which is what bind expects as rootView.
    return bind(inflater.inflate(R.layout.view_order_limit, null, false));
  }

  public static ViewOrderLimitBinding bind(View rootView) {
    int id;
    // Each null result jumps out of this block to the throw; only a full run through reaches the
    // return.
    missingId: {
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

      id = R.id.destinationLabelTextView;
      TextView destinationLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationLabelTextView == null) {
        break missingId;
      }

      id = R.id.destinationTextView;
      TextView destinationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationTextView == null) {
        break missingId;
      }

      // Must be present for bind to succeed, though the binding keeps no reference to it, as with
      // the availableBalance and total labels.
      id = R.id.limitLabelTextView;
      TextView limitLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitLabelTextView == null) {
        break missingId;
      }

      id = R.id.limitPriceEditText;
      ReactiveEditText limitPriceEditText = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (limitPriceEditText == null) {
        break missingId;
      }

      id = R.id.quantityCurrencyTextView;
      TextView quantityCurrencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      ReactiveEditText quantityEditText = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantityLabelTextView;
      TextView quantityLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quoteTextView == null) {
        break missingId;
      }

      id = R.id.totalEditText;
      ReactiveEditText totalEditText = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      // Because checks run in order, a layout lacking both totalEditText and totalQuoteTextView is
      // reported as missing totalEditText only.
      if (totalEditText == null) {
        break missingId;
      }

      id = R.id.totalLabelTextView;
      TextView totalLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabelTextView == null) {
        break missingId;
      }

      id = R.id.totalQuoteTextView;
      TextView totalQuoteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalQuoteTextView == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups found a view; rootView is cast to LinearLayout here.
      return new ViewOrderLimitBinding((LinearLayout) rootView, availableBalanceTextView,
          destinationLabelTextView, destinationTextView, limitPriceEditText,
          quantityCurrencyTextView, quantityEditText, quantityLabelTextView, quoteTextView,
          totalEditText, totalQuoteTextView);
    }
    // Resolves the numeric id left by the failed check into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so the caller never receives a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
