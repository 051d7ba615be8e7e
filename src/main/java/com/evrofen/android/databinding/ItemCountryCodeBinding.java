/*
 * Builds a view binding for a country-code list item. bind requires countryTextView to exist under
 * the FrameLayout root but stores only the root, so the item's text view is reached through
 * getRoot().
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCountryCodeBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ItemCountryCodeBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemCountryCodeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_country_code, null, false));
  }

  /**
   * The single lookup means any failure reports countryTextView.
   */
  public static ItemCountryCodeBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.countryTextView;
      TextView countryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      // countryTextView is confirmed present and then dropped. A root that is not a FrameLayout
      // fails with ClassCastException here.
      return new ItemCountryCodeBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
