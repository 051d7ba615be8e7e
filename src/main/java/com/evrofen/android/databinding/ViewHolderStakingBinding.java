package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evrofen.android.R;

import unnamed.Ie1;
import unnamed.Je1;

/**
 * Binds view_holder_staking but keeps only the root; the six child views are found in bind() and
 * then dropped, so none is reachable through this binding's fields.
 */
public final class ViewHolderStakingBinding implements Ie1 {
  public final CardView rootView;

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

  /**
   * The layout must still contain all six ids, checked in this order, or bind() throws
   * NullPointerException naming the first one missing.
   */
  public static ViewHolderStakingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.apyTextView;
      TextView apyTextView = (TextView) Je1.a(id, rootView);
      if (apyTextView == null) {
        break missingId;
      }

      id = R.id.cryptoBalanceTextView;
      TextView cryptoBalanceTextView = (TextView) Je1.a(id, rootView);
      if (cryptoBalanceTextView == null) {
        break missingId;
      }

      id = R.id.currencyImageView;
      ImageView currencyImageView = (ImageView) Je1.a(id, rootView);
      if (currencyImageView == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameTextView = (TextView) Je1.a(id, rootView);
      if (currencyNameTextView == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      TextView currencySymbolTextView = (TextView) Je1.a(id, rootView);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      id = R.id.usdBalanceTextView;
      TextView usdBalanceTextView = (TextView) Je1.a(id, rootView);
      if (usdBalanceTextView == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new ViewHolderStakingBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
