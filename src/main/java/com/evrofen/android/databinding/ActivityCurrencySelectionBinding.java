/*
 * Binds the views of the currency selection layout, a LinearLayout root holding a search field, a
 * progress bar and a balance list. inflate builds the tree without a parent and calls bind. bind
 * checks each required id under the root and either builds the binding or throws a
 * NullPointerException naming the first missing id. getRoot returns the root that bind received.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCurrencySelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView balanceRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText searchEditText;

  /**
   * Takes progressBar before balanceRecycler, the reverse of the field order, and bind passes them
   * in this constructor order. Their differing types keep a swapped call from compiling.
   */
  public ActivityCurrencySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView balanceRecycler,
      @NonNull TextInputEditText searchEditText) {
    this.rootView = rootView;
    this.balanceRecycler = balanceRecycler;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false leave the tree detached until the caller places
    // getRoot().
    return bind(inflater.inflate(R.layout.activity_currency_selection, null, false));
  }

  @NonNull
  public static ActivityCurrencySelectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.balanceRecyclerView;
      RecyclerView balanceRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (balanceRecycler == null) {
        break missingId;
      }

      // Cast after the balanceRecyclerView lookup, so a missing list is reported before a root
      // that is not a LinearLayout.
      LinearLayout selectCurrency = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // searchEditText is looked up under the root directly, not through searchInputLayout. The
      // input layout is still required, yet it is not kept in any field.
      id = R.id.searchEditText;
      TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      return new ActivityCurrencySelectionBinding(selectCurrency, progressBar, balanceRecycler,
          searchEditText);
    }
    // Reached only through a break, with id holding the failed lookup, for example
    // R.id.searchInputLayout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
