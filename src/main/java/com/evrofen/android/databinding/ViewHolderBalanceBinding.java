/*
 * Binds the view_holder_balance layout, a RelativeLayout row with a currency icon, name, symbol
 * and price. inflate builds the detached tree, and bind verifies five child IDs one after another,
 * breaking out of the labelled block at the first null. The root and four views reach the
 * constructor only when all five lookups succeed; otherwise the method throws with the missing
 * resource name.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderBalanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView currencyImageView;

  @NonNull
  public final TextView currencyNameTextView;

  @NonNull
  public final TextView currencySymbolTextView;

  @NonNull
  public final TextView priceTextView;

  public ViewHolderBalanceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView currencyImageView, @NonNull TextView currencyNameTextView,
      @NonNull TextView currencySymbolTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.currencyImageView = currencyImageView;
    this.currencyNameTextView = currencyNameTextView;
    this.currencySymbolTextView = currencySymbolTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_balance, null, false));
  }

  @NonNull
  public static ViewHolderBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // arrowImageView is checked first, so a layout without it fails here and reports
      // arrowImageView even if later children are absent too.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id = R.id.arrowImageView);
      if (arrowImageView == null) {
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

      TextView priceTextView = ViewBindings.findChildViewById(rootView, id = R.id.priceTextView);
      if (priceTextView == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check; a root of another type throws
      // ClassCastException rather than the NullPointerException below.
      return new ViewHolderBalanceBinding((RelativeLayout) rootView, currencyImageView,
          currencyNameTextView, currencySymbolTextView, priceTextView);
    }
    // getResourceName maps the stored integer back to its package:type/entry name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
