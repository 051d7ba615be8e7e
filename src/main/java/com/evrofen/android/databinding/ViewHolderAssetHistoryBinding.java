/*
 * Binds the view_holder_asset_history layout, whose CardView root holds an amount, an image, a
 * fiat value and two text views. bind fetches the five children in declaration order. Only when
 * all are present does it hand them, with the root, to the constructor. The fields are final, so a
 * binding never changes which views it refers to.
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

public final class ViewHolderAssetHistoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final ImageView currencyImageView;

  @NonNull
  public final TextView fiatTextView;

  @NonNull
  public final TextView toWallet;

  @NonNull
  public final TextView typeTransaction;

  public ViewHolderAssetHistoryBinding(@NonNull CardView rootView,
      @NonNull TextView amountTextView, @NonNull ImageView currencyImageView,
      @NonNull TextView fiatTextView, @NonNull TextView toWallet,
      @NonNull TextView typeTransaction) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.currencyImageView = currencyImageView;
    this.fiatTextView = fiatTextView;
    this.toWallet = toWallet;
    this.typeTransaction = typeTransaction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAssetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached tree, and the root's layout_
    // attributes are not turned into LayoutParams in that case.
    return bind(inflater.inflate(R.layout.view_holder_asset_history, null, false));
  }

  @NonNull
  public static ViewHolderAssetHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id = R.id.amountTextView);
      if (amountTextView == null) {
        break missingId;
      }

      ImageView currencyImageView = ViewBindings.findChildViewById(rootView, id = R.id.currencyImageView);
      if (currencyImageView == null) {
        break missingId;
      }

      TextView fiatTextView = ViewBindings.findChildViewById(rootView, id = R.id.fiatTextView);
      if (fiatTextView == null) {
        break missingId;
      }

      TextView toWallet = ViewBindings.findChildViewById(rootView, id = R.id.toWallet);
      if (toWallet == null) {
        break missingId;
      }

      TextView typeTransaction = ViewBindings.findChildViewById(rootView, id = R.id.typeTransaction);
      if (typeTransaction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a CardView; this
      // happens only after all five lookups have succeeded.
      return new ViewHolderAssetHistoryBinding((CardView) rootView, amountTextView, currencyImageView,
          fiatTextView, toWallet, typeTransaction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no throws clause; the message ends with
    // the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
