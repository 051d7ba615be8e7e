/*
 * Binds a settlement-history date cell, a LinearLayoutCompat root with a single TextView found
 * under dateTextView. bind returns the binding or throws a NullPointerException naming the missing
 * id. inflate creates the layout without a parent and then binds it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderSettlementHistoryDateBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView dateText;

  /**
   * Keeps both references without checking them; views obtained through bind are non-null, but a
   * direct call could pass null.
   */
  public ViewHolderSettlementHistoryDateBinding(LinearLayoutCompat rootView, TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderSettlementHistoryDateBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_settlement_history_date, null, false));
  }

  public static ViewHolderSettlementHistoryDateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new ViewHolderSettlementHistoryDateBinding((LinearLayoutCompat) rootView, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
