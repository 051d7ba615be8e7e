/*
 * Binds the view_holder_balance_text_cell layout, a LinearLayoutCompat holding an amount text view
 * and a fiat amount text view. bind looks up amount and then fiatAmount. It builds the holder only
 * when both exist, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderBalanceTextCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView fiatAmount;

  public ViewHolderBalanceTextCellBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView amount, @NonNull TextView fiatAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.fiatAmount = fiatAmount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBalanceTextCellBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_balance_text_cell, null, false));
  }

  @NonNull
  public static ViewHolderBalanceTextCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set inside the argument list, so it names this child if the following null check
      // breaks out.
      TextView amount = ViewBindings.findChildViewById(rootView, id = R.id.amount);
      if (amount == null) {
        break missingId;
      }

      TextView fiatAmount = ViewBindings.findChildViewById(rootView, id = R.id.fiatAmount);
      if (fiatAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type fails
      // with ClassCastException.
      return new ViewHolderBalanceTextCellBinding((LinearLayoutCompat) rootView, amount, fiatAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
