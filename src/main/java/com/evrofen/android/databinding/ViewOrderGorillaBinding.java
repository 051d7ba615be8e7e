/*
 * Binds the gorilla order form layout: a LinearLayout root, three ReactiveEditText inputs for
 * limit price, quantity and total, and TextViews for balance, destination, routing, quote and
 * currencies. inflate creates the layout detached and hands it to bind, which checks fifteen ids
 * in order and throws a NullPointerException naming the first one missing. Three labels,
 * availableBalanceLabelTextView, limitLabelTextView and totalLabelTextView, must exist for bind to
 * succeed but are not kept. Other labels, such as destinationLabelTextView, quantityLabelTextView
 * and routingLabelTextView, are stored as fields.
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

public final class ViewOrderGorillaBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; inflate leaves it without a parent.
   */
  public final LinearLayout rootView;

  public final TextView availableBalanceTextView;

  public final TextView destinationLabelTextView;

  public final TextView destinationTextView;

  /**
   * limitPriceEditText, quantityEditText and totalEditText all use the ReactiveEditText type. The
   * binding holds them without linking their values to each other.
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
   * Takes thirteen positional arguments: the root, nine TextViews and three ReactiveEditTexts.
   * Swapping quantityEditText and totalEditText, or any two TextViews, in a call compiles but
   * binds the wrong view to a field.
   */
  public ViewOrderGorillaBinding(LinearLayout rootView,
      TextView availableBalanceTextView, TextView destinationLabelTextView,
      TextView destinationTextView, ReactiveEditText limitPriceEditText,
      TextView quantityCurrencyTextView, ReactiveEditText quantityEditText,
      TextView quantityLabelTextView, TextView quoteTextView,
      TextView routingLabelTextView, TextView routingTextView,
      ReactiveEditText totalEditText, TextView totalQuoteTextView) {
    this.rootView = rootView;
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
    return rootView;
  }

  public static ViewOrderGorillaBinding inflate(LayoutInflater inflater) {
    // The null parent and false attach flag leave the root detached, so the caller adds getRoot to
    // a container.
    return bind(inflater.inflate(R.layout.view_order_gorilla, null, false));
  }

  public static ViewOrderGorillaBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      // The first check is for a label that is required but then discarded. The layout must still
      // contain it, or bind fails here before any stored view is looked up.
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

      // limitLabelTextView is checked only for presence and is not passed to the constructor.
      id = R.id.limitLabelTextView;
      TextView limitLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitLabelTextView == null) {
        break missingId;
      }

      id = R.id.limitPriceEditText;
      // If a view with this id exists but is not a ReactiveEditText, the cast throws
      // ClassCastException instead of the missing-view error.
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

      // totalLabelTextView is the third label required here but not kept in the binding.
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

      // The root is cast only after all fifteen lookups, so a missing view is reported before a
      // root that is not a LinearLayout. The arguments follow constructor order, and the three
      // checked labels are left out.
      return new ViewOrderGorillaBinding((LinearLayout) rootView, availableBalanceTextView,
          destinationLabelTextView, destinationTextView, limitPriceEditText,
          quantityCurrencyTextView, quantityEditText, quantityLabelTextView, quoteTextView,
          routingLabelTextView, routingTextView, totalEditText, totalQuoteTextView);
    }
    // For example, if totalQuoteTextView is the only view absent, id still holds its id and the
    // message ends in id/totalQuoteTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
