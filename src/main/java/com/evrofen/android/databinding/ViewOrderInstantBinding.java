/*
 * Gives typed access to the child views of the view_order_instant layout: the quantity and total
 * edit fields, their currency and label texts, and the available balance. inflate builds the
 * layout without a parent and passes it to bind. bind checks each required id in turn and either
 * throws, naming the first one it cannot find, or constructs the binding around the root
 * LinearLayout. Once built, the fields never change.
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

public final class ViewOrderInstantBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView availableBalanceTextView;

  public final TextView quantityCurrencyTextView;

  /**
   * bind casts the view found under this id to ReactiveEditText, so the layout must declare that
   * widget here or bind fails with ClassCastException.
   */
  public final ReactiveEditText quantityEditText;

  public final TextView quantityLabelTextView;

  public final ReactiveEditText totalEditText;

  public final TextView totalQuoteTextView;

  public ViewOrderInstantBinding(LinearLayout root, TextView availableBalanceTextView,
      TextView quantityCurrencyTextView, ReactiveEditText quantityEditText,
      TextView quantityLabelTextView, ReactiveEditText totalEditText,
      TextView totalQuoteTextView) {
    this.root = root;
    this.availableBalanceTextView = availableBalanceTextView;
    this.quantityCurrencyTextView = quantityCurrencyTextView;
    this.quantityEditText = quantityEditText;
    this.quantityLabelTextView = quantityLabelTextView;
    this.totalEditText = totalEditText;
    this.totalQuoteTextView = totalQuoteTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewOrderInstantBinding inflate(LayoutInflater inflater) {
    // The root comes back detached from any parent; nothing here adds it to a container.
    return bind(inflater.inflate(R.layout.view_order_instant, null, false));
  }

  public static ViewOrderInstantBinding bind(View rootView) {
    int id;
    // A failed check breaks out of this block, so control skips the return and reaches the throw
    // with id still holding the id that failed.
    missingId: {
      // Like totalLabelTextView below, this label must exist for bind to succeed, but it is not
      // passed on to the constructor.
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

      // Wraps rootView as a LinearLayout only after all eight lookups have succeeded; a root of
      // another class throws ClassCastException here.
      return new ViewOrderInstantBinding((LinearLayout) rootView, availableBalanceTextView,
          quantityCurrencyTextView, quantityEditText, quantityLabelTextView, totalEditText,
          totalQuoteTextView);
    }
    // For a layout without quantityEditText, id is R.id.quantityEditText at this point, and the
    // message reads "Missing required view with ID: " followed by its package:id/quantityEditText
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
