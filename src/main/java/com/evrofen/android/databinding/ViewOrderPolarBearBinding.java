/*
 * Maps the view_order_polar_bear layout's children onto final typed fields: the limit price,
 * quantity and total inputs, the quote, currency and label texts, and the available balance.
 * Callers get a binding either from inflate, which inflates without a parent, or from bind on a
 * view they inflated themselves. bind checks eleven ids in a fixed order, throws on the first one
 * absent, and otherwise wraps the LinearLayout root with eight of the views.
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

public final class ViewOrderPolarBearBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView availableBalanceTextView;

  /**
   * bind casts the view under this id to ReactiveEditText; a different widget class in the layout
   * makes bind throw ClassCastException.
   */
  public final ReactiveEditText limitPriceEditText;

  public final TextView quantityCurrencyTextView;

  public final ReactiveEditText quantityEditText;

  public final TextView quantityLabelTextView;

  public final TextView quoteTextView;

  public final ReactiveEditText totalEditText;

  public final TextView totalQuoteTextView;

  /**
   * Only assigns fields; a caller bypassing bind gets none of its presence checks.
   */
  public ViewOrderPolarBearBinding(LinearLayout root, TextView availableBalanceTextView,
      ReactiveEditText limitPriceEditText, TextView quantityCurrencyTextView,
      ReactiveEditText quantityEditText, TextView quantityLabelTextView, TextView quoteTextView,
      ReactiveEditText totalEditText, TextView totalQuoteTextView) {
    this.root = root;
    this.availableBalanceTextView = availableBalanceTextView;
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

  public static ViewOrderPolarBearBinding inflate(LayoutInflater inflater) {
    // The detached root from a null-parent inflate goes straight to bind, so inflate fails in the
    // same way bind does when a view is missing.
    return bind(inflater.inflate(R.layout.view_order_polar_bear, null, false));
  }

  public static ViewOrderPolarBearBinding bind(View rootView) {
    int id;
    // Leaving this block through a break leads to the throw below; the return inside it is the
    // only successful exit.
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

      // Required only for presence: the limit label, like the availableBalance and total labels,
      // makes bind throw when absent but is not stored.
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

      // Lookups run in the written order, so if quantityEditText and totalEditText were both
      // missing, only quantityEditText would be named.
      id = R.id.totalEditText;
      ReactiveEditText totalEditText = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eleven lookups succeeded; rootView is cast to LinearLayout at this
      // point.
      return new ViewOrderPolarBearBinding((LinearLayout) rootView, availableBalanceTextView,
          limitPriceEditText, quantityCurrencyTextView, quantityEditText, quantityLabelTextView,
          quoteTextView, totalEditText, totalQuoteTextView);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name here
    // is that of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
