/*
 * Checks that a staking card layout contains six child views (an APY text, crypto and USD balance
 * texts, a currency image, and currency name and symbol texts), then wraps only its CardView root.
 * The views found are local to bind and none is stored, so callers reach the children only through
 * getRoot. inflate creates the layout without a parent and passes it to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderStakingBinding implements ViewBinding {
  public final CardView rootView;

  /**
   * Takes only the root, but bind still requires every child id to be present before calling it.
   */
  public ViewHolderStakingBinding(CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderStakingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_staking, null, false));
  }

  public static ViewHolderStakingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.apyTextView;
      TextView apyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apyTextView == null) {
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

      id = R.id.usdBalanceTextView;
      TextView usdBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usdBalanceTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups are non-null; the CardView cast then fails with
      // ClassCastException if the root is another view type.
      return new ViewHolderStakingBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
