/*
 * Binds a market tile from view_holder_market whose root is a CardView. The tile holds a currency
 * image plus text views for symbol, percent, price, volume and volume price. inflate creates the
 * layout without a parent and passes it to bind. bind finds each child by ID and builds the
 * binding, or throws a NullPointerException naming the first missing ID. Unlike most bindings, the
 * constructor takes the root as its last parameter.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderMarketBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView currencyImageView;

  @NonNull
  public final TextView currencySymbolTextView;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView volumePriceTextView;

  @NonNull
  public final TextView volumeTextView;

  /**
   * rootView is the last parameter here, not the first. Any direct caller must pass the CardView
   * in that last position, as bind does.
   */
  public ViewHolderMarketBinding(@NonNull ImageView currencyImageView,
      @NonNull TextView currencySymbolTextView, @NonNull TextView percentTextView,
      @NonNull TextView priceTextView, @NonNull TextView volumePriceTextView,
      @NonNull TextView volumeTextView, @NonNull CardView rootView) {
    this.rootView = rootView;
    this.currencyImageView = currencyImageView;
    this.currencySymbolTextView = currencySymbolTextView;
    this.percentTextView = percentTextView;
    this.priceTextView = priceTextView;
    this.volumePriceTextView = volumePriceTextView;
    this.volumeTextView = volumeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the CardView root's XML layout params are not applied. The adapter's
    // parent supplies them when the view is attached.
    return bind(inflater.inflate(R.layout.view_holder_market, null, false));
  }

  @NonNull
  public static ViewHolderMarketBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Six lookups run in field order. With both percentTextView and volumeTextView absent, the
    // message names percentTextView, because id holds it at the first break.
    missingId: {
      id = R.id.currencyImageView;
      ImageView currencyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyImageView == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      TextView currencySymbolTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.volumePriceTextView;
      TextView volumePriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumePriceTextView == null) {
        break missingId;
      }

      id = R.id.volumeTextView;
      TextView volumeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeTextView == null) {
        break missingId;
      }

      // The CardView cast comes after all children are found, as the last argument. A root of
      // another type fails here with a ClassCastException.
      return new ViewHolderMarketBinding(currencyImageView, currencySymbolTextView, percentTextView,
          priceTextView, volumePriceTextView, volumeTextView, (CardView) rootView);
    }
    // id is the ID from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
