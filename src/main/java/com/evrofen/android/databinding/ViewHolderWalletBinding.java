/*
 * Binds a wallet row that exposes only its LinearLayout root. bind still looks up seven children,
 * covering crypto and USD amounts and a currency image, name and symbol, and it throws on the
 * first one missing. The layout must therefore keep all seven IDs, even though none of the views
 * is stored, and callers reach the children through getRoot.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderWalletBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the root alone; nothing here gives typed access to the checked children.
   */
  public ViewHolderWalletBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderWalletBinding bind(View rootView) {
    int id;
    // The lookups run in a fixed order and the first null breaks out; if both
    // cryptoAvailableTextView and usdBalanceTextView are absent, only R.id.cryptoAvailableTextView
    // is reported, because it is checked first.
    missingId: {
      id = R.id.cryptoAvailableTextView;
      TextView cryptoAvailableTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cryptoAvailableTextView == null) {
        break missingId;
      }

      id = R.id.cryptoBalanceTextView;
      TextView cryptoBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cryptoBalanceTextView == null) {
        break missingId;
      }

      id = R.id.currencyImageView;
      ImageView currencyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyImageView == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyNameTextView == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      TextView currencySymbolTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      id = R.id.usdAvailableTextView;
      TextView usdAvailableTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usdAvailableTextView == null) {
        break missingId;
      }

      id = R.id.usdBalanceTextView;
      TextView usdBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usdBalanceTextView == null) {
        break missingId;
      }

      // Casting after the checks means a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      return new ViewHolderWalletBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderWalletBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds the returned root to its
    // container.
    return bind(inflater.inflate(R.layout.view_holder_wallet, null, false));
  }
}
