/*
 * Binds an active-staking row with a LinearLayoutCompat root and six children: a currency image
 * and texts for amount, currency name, symbol, fiat value and reward APY. bind looks them up by id
 * in a fixed order and throws a NullPointerException naming the first absent id. Once all six are
 * found, it casts the root and builds the binding. inflate creates the layout without a parent and
 * passes its root to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderStakingActiveBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView amountCurrencyText;

  public final ImageView currencyImage;

  public final TextView currencyNameText;

  public final TextView currencySymbolText;

  public final TextView fiatText;

  public final TextView rewardApyText;

  /**
   * bind passes its six views by position, and five of them are TextViews, so reordering the
   * parameters would still compile while wiring texts to the wrong fields.
   */
  public ViewHolderStakingActiveBinding(LinearLayoutCompat rootView, TextView amountCurrencyText,
      ImageView currencyImage, TextView currencyNameText, TextView currencySymbolText,
      TextView fiatText, TextView rewardApyText) {
    this.rootView = rootView;
    this.amountCurrencyText = amountCurrencyText;
    this.currencyImage = currencyImage;
    this.currencyNameText = currencyNameText;
    this.currencySymbolText = currencySymbolText;
    this.fiatText = fiatText;
    this.rewardApyText = rewardApyText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderStakingActiveBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_staking_active, null, false));
  }

  public static ViewHolderStakingActiveBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so if both fiatTextView and rewardApy are absent, the
    // break at the fiat lookup leaves id at fiatTextView and that name is reported.
    missingId: {
      id = R.id.amountCurrencyTextView;
      TextView amountCurrencyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountCurrencyText == null) {
        break missingId;
      }

      id = R.id.currencyImageView;
      ImageView currencyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyImage == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyNameText == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      TextView currencySymbolText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolText == null) {
        break missingId;
      }

      id = R.id.fiatTextView;
      TextView fiatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fiatText == null) {
        break missingId;
      }

      // The reward APY text comes from the id rewardApy, which does not follow the
      // TextView-suffixed pattern of the other ids.
      id = R.id.rewardApy;
      TextView rewardApyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardApyText == null) {
        break missingId;
      }

      return new ViewHolderStakingActiveBinding((LinearLayoutCompat) rootView, amountCurrencyText,
          currencyImage, currencyNameText, currencySymbolText, fiatText, rewardApyText);
    }
    // Produces the package-qualified name, for example "com.evrofen.android:id/fiatTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
