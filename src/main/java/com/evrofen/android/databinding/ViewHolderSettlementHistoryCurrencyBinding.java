/*
 * Binds a settlement-history currency cell whose LinearLayoutCompat root holds one TextView under
 * currencyTextView. bind either returns the binding or throws a NullPointerException with that
 * id's resource name. inflate creates the layout without a parent before binding.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderSettlementHistoryCurrencyBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView currencyText;

  public ViewHolderSettlementHistoryCurrencyBinding(LinearLayoutCompat rootView,
      TextView currencyText) {
    this.rootView = rootView;
    this.currencyText = currencyText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderSettlementHistoryCurrencyBinding inflate(LayoutInflater inflater) {
    // Because the parent is null, the root's layout attributes from the XML are not turned into
    // layout parameters here; the view gets parameters only when a parent adds it.
    return bind(inflater.inflate(R.layout.view_holder_settlement_history_currency, null, false));
  }

  public static ViewHolderSettlementHistoryCurrencyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.currencyTextView;
      TextView currencyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      return new ViewHolderSettlementHistoryCurrencyBinding((LinearLayoutCompat) rootView,
          currencyText);
    }
    // Gives the package-qualified form, for example "com.evrofen.android:id/currencyTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
