/*
 * Wraps an already-inflated view tree and exposes its LinearLayoutCompat child as a field, so
 * callers reach it without repeated lookups. bind looks the child up by ID and either builds the
 * holder or throws a NullPointerException naming the missing ID.
 */
package com.evrofen.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFilterCurrencyGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayoutCompat currencyGroupLinearLayout;

  public ViewFilterCurrencyGroupBinding(@NonNull View rootView,
      @NonNull LinearLayoutCompat currencyGroupLinearLayout) {
    this.rootView = rootView;
    this.currencyGroupLinearLayout = currencyGroupLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCurrencyGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is assigned inside the call so that, after the break, id still holds the ID whose
      // lookup failed; Java's definite-assignment rule needs it set before the code after the
      // block can read it.
      LinearLayoutCompat currencyGroupLinearLayout = ViewBindings.findChildViewById(rootView, id = R.id.currencyGroupLinearLayout);
      if (currencyGroupLinearLayout == null) {
        break missingId;
      }

      return new ViewFilterCurrencyGroupBinding(rootView, currencyGroupLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
