/*
 * Binds one order book line from view_holder_order_book_offer, under a FrameLayout root. The
 * binding holds a plain highlight view and text views for market, price and size. inflate creates
 * the layout without a parent and calls bind. bind looks up each child in order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderOrderBookOfferBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class with this ID in the layout satisfies the binding.
   */
  @NonNull
  public final View highlightView;

  @NonNull
  public final TextView marketTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView sizeTextView;

  public ViewHolderOrderBookOfferBinding(@NonNull FrameLayout rootView,
      @NonNull View highlightView, @NonNull TextView marketTextView,
      @NonNull TextView priceTextView, @NonNull TextView sizeTextView) {
    this.rootView = rootView;
    this.highlightView = highlightView;
    this.marketTextView = marketTextView;
    this.priceTextView = priceTextView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOrderBookOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_order_book_offer, null, false));
  }

  @NonNull
  public static ViewHolderOrderBookOfferBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.highlightView;
      // There is no cast because the field is a plain View. Only absence, not the view's type, can
      // make this step fail.
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      id = R.id.marketTextView;
      TextView marketTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (marketTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.sizeTextView;
      TextView sizeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // The FrameLayout cast on the root is the one remaining way bind can fail after all four
      // lookups succeed.
      return new ViewHolderOrderBookOfferBinding((FrameLayout) rootView, highlightView,
          marketTextView, priceTextView, sizeTextView);
    }
    // The error message names the child that was not found, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
