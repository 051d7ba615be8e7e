/*
 * Builds a view binding for the unstake-currency confirmation dialog, rooted in a CardView. bind
 * requires four children and throws with the name of the first one absent. It keeps the confirm
 * button and the estUnstakeEnd and unstakeAmount text views, so the caller can fill in the amount
 * and end values and handle confirmation.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUnstakeCurrencyBinding implements ViewBinding {
  public final CardView rootView;

  public final Button confirmButton;

  public final TextView estUnstakeEnd;

  public final TextView unstakeAmount;

  /**
   * Parameters and fields share the same order: confirm button, estUnstakeEnd, unstakeAmount.
   */
  public DialogUnstakeCurrencyBinding(CardView rootView, Button confirmButton,
      TextView estUnstakeEnd, TextView unstakeAmount) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.estUnstakeEnd = estUnstakeEnd;
    this.unstakeAmount = unstakeAmount;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogUnstakeCurrencyBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_unstake_currency, null, false));
  }

  public static DialogUnstakeCurrencyBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Checks run confirmButton, estUnstakeEnd, unstakeAmount, unstakeEnd. That order decides which
    // single id is reported when several are missing.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.estUnstakeEnd;
      TextView estUnstakeEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estUnstakeEnd == null) {
        break missingId;
      }

      id = R.id.unstakeAmount;
      TextView unstakeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unstakeAmount == null) {
        break missingId;
      }

      // unstakeEnd must exist but is not stored.
      id = R.id.unstakeEnd;
      TextView unstakeEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unstakeEnd == null) {
        break missingId;
      }

      // The CardView cast runs only after all four lookups have succeeded.
      return new DialogUnstakeCurrencyBinding((CardView) rootView, confirmButton, estUnstakeEnd,
          unstakeAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
