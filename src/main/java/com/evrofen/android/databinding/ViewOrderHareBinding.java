/*
 * Looks up the child views of the view_order_hare layout and holds them in typed final fields, so
 * callers can read them without repeated id searches. inflate creates the layout with no parent
 * and passes its root to bind; a caller that already has an inflated view can call bind directly.
 * bind checks fifteen ids in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. Otherwise it builds the binding around the root. The
 * availableBalance, limit and total label ids are only checked for presence and get no field.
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

public final class ViewOrderHareBinding implements ViewBinding {
  /**
   * Set from the rootView given to bind after it is cast to LinearLayout; getRoot returns this
   * same object.
   */
  public final LinearLayout root;

  public final TextView availableBalanceTextView;

  public final TextView destinationLabelTextView;

  public final TextView destinationTextView;

  /**
   * bind casts the view found under this id to ReactiveEditText, so the layout must use that
   * widget here or bind throws ClassCastException.
   */
  public final ReactiveEditText limitPriceEditText;

  public final TextView quantityCurrencyTextView;

  public final ReactiveEditText quantityEditText;

  public final TextView quantityLabelTextView;

  public final TextView quoteTextView;

  public final TextView routingLabelTextView;

  public final TextView routingTextView;

  public final ReactiveEditText totalEditText;

  public final TextView totalQuoteTextView;

  /**
   * Stores the references as given; all presence checks happen in bind, not here.
   */
  public ViewOrderHareBinding(LinearLayout root, TextView availableBalanceTextView,
      TextView destinationLabelTextView, TextView destinationTextView,
      ReactiveEditText limitPriceEditText, TextView quantityCurrencyTextView,
      ReactiveEditText quantityEditText, TextView quantityLabelTextView, TextView quoteTextView,
      TextView routingLabelTextView, TextView routingTextView, ReactiveEditText totalEditText,
      TextView totalQuoteTextView) {
    this.root = root;
    this.availableBalanceTextView = availableBalanceTextView;
    this.destinationLabelTextView = destinationLabelTextView;
    this.destinationTextView = destinationTextView;
    this.limitPriceEditText = limitPriceEditText;
    this.quantityCurrencyTextView = quantityCurrencyTextView;
    this.quantityEditText = quantityEditText;
    this.quantityLabelTextView = quantityLabelTextView;
    this.quoteTextView = quoteTextView;
    this.routingLabelTextView = routingLabelTextView;
    this.routingTextView = routingTextView;
    this.totalEditText = totalEditText;
    this.totalQuoteTextView = totalQuoteTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static ViewOrderHareBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the inflated root itself, unattached. With no
    // parent, the root element's layout_ attributes are not turned into layout params.
    return bind(inflater.inflate(R.layout.view_order_hare, null, false));
  }

  public static ViewOrderHareBinding bind(View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any failed check breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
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
      // Ids are checked in the order written, so only the first absent one is reported: if both
      // quantityEditText and totalEditText were absent, the message would name quantityEditText.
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

      id = R.id.routingLabelTextView;
      TextView routingLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingLabelTextView == null) {
        break missingId;
      }

      id = R.id.routingTextView;
      TextView routingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingTextView == null) {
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

      // Reached only when all fifteen lookups returned non-null; rootView is cast to LinearLayout
      // here, after the checks.
      return new ViewOrderHareBinding((LinearLayout) rootView, availableBalanceTextView,
          destinationLabelTextView, destinationTextView, limitPriceEditText,
          quantityCurrencyTextView, quantityEditText, quantityLabelTextView, quoteTextView,
          routingLabelTextView, routingTextView, totalEditText, totalQuoteTextView);
    }
    // getResourceName gives the full package:type/entry name, so a missing routingTextView yields
    // a message ending in its package:id/routingTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail at bind time, instead of producing
    // a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
