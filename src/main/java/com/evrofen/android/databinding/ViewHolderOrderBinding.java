/*
 * Binds an order row from view_holder_order, with a RelativeLayout root and text views for amount,
 * currency pair, description and quantity. inflate creates the layout without a parent and
 * delegates to bind. bind searches for each required child in turn and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.PercentBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView currencyPairTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView quantityTextView;

  /**
   * Takes the root first, followed by the four text views in the order bind passes them.
   */
  public ViewHolderOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountTextView, @NonNull TextView currencyPairTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView quantityTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.currencyPairTextView = currencyPairTextView;
    this.descriptionTextView = descriptionTextView;
    this.quantityTextView = quantityTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_order, null, false));
  }

  @NonNull
  public static ViewHolderOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The lookups run in a fixed order. If both currencyPairTextView and quantityTextView are
    // missing, only currencyPairTextView is reported, because the break happens at its check.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.currencyPairTextView;
      TextView currencyPairTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyPairTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.percentBar;
      PercentBarView percentBar = (PercentBarView) ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here. A different root type throws a
      // ClassCastException.
      return new ViewHolderOrderBinding((RelativeLayout) rootView, amountTextView,
          currencyPairTextView, descriptionTextView, quantityTextView);
    }
    // Built only after a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
