/*
 * Binds the view_holder_currency layout, whose CardView root is the only view the holder keeps.
 * bind still requires seven children, checked in a fixed order from cryptoBalanceTextView to
 * usdBalanceTextView. It constructs the holder only after all seven are found; the first absent
 * one ends the method with a NullPointerException naming it.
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

public final class ViewHolderCurrencyBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ViewHolderCurrencyBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_currency, null, false));
  }

  @NonNull
  public static ViewHolderCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is typed by its local variable, so a child with the right ID but a different
      // view class fails with ClassCastException at that line.
      TextView cryptoBalanceTextView = ViewBindings.findChildViewById(rootView, id = R.id.cryptoBalanceTextView);
      if (cryptoBalanceTextView == null) {
        break missingId;
      }

      ImageView currencyImageView = ViewBindings.findChildViewById(rootView, id = R.id.currencyImageView);
      if (currencyImageView == null) {
        break missingId;
      }

      TextView currencyNameTextView = ViewBindings.findChildViewById(rootView, id = R.id.currencyNameTextView);
      if (currencyNameTextView == null) {
        break missingId;
      }

      TextView currencySymbolTextView = ViewBindings.findChildViewById(rootView, id = R.id.currencySymbolTextView);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      TextView percentTextView = ViewBindings.findChildViewById(rootView, id = R.id.percentTextView);
      if (percentTextView == null) {
        break missingId;
      }

      TextView priceTextView = ViewBindings.findChildViewById(rootView, id = R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      TextView usdBalanceTextView = ViewBindings.findChildViewById(rootView, id = R.id.usdBalanceTextView);
      if (usdBalanceTextView == null) {
        break missingId;
      }

      // The holder is created only after all seven lookups pass; a root that is not a CardView
      // throws ClassCastException here.
      return new ViewHolderCurrencyBinding((CardView) rootView);
    }
    // Example: a layout missing both percentTextView and priceTextView reports percentTextView,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
