/*
 * Binds a settlement-history amount cell, a LinearLayoutCompat root holding one TextView found
 * under amountTextView. bind returns the binding or throws a NullPointerException naming that id.
 * inflate builds the layout without a parent and then binds it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderSettlementHistoryAmountBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView amountText;

  public ViewHolderSettlementHistoryAmountBinding(LinearLayoutCompat rootView,
      TextView amountText) {
    this.rootView = rootView;
    this.amountText = amountText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderSettlementHistoryAmountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_settlement_history_amount, null, false));
  }

  public static ViewHolderSettlementHistoryAmountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amountTextView;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after the amount text is found, so a wrong
      // root type surfaces as ClassCastException, not as the missing-view error.
      return new ViewHolderSettlementHistoryAmountBinding((LinearLayoutCompat) rootView, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
