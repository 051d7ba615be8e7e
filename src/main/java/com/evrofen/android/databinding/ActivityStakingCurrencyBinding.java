/*
 * Binds the staking currency list screen: a LinearLayout root holding a progress bar, a search
 * field and a RecyclerView. inflate creates the tree with no parent and passes it to bind, which
 * looks up four child ids in order and throws on the first one absent. The search input layout
 * must exist but is not kept as a field.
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

public final class ActivityStakingCurrencyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final RecyclerView stakingCurrencyRecyclerView;

  /**
   * Parameters come in the order progress bar, RecyclerView, search field, which differs from the
   * field order; anyone calling this constructor directly must follow the parameter list.
   */
  public ActivityStakingCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView stakingCurrencyRecyclerView,
      @NonNull TextInputEditText searchEditText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
    this.stakingCurrencyRecyclerView = stakingCurrencyRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStakingCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_staking_currency, null, false));
  }

  @NonNull
  public static ActivityStakingCurrencyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The root cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child is present.
    int id;
    // Each lookup records its id first; if searchInputLayout is the first one missing, id is
    // R.id.searchInputLayout when the break runs.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Required but not kept; its absence still stops bind.
      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.stakingCurrencyRecyclerView;
      RecyclerView stakingCurrencyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stakingCurrencyRecyclerView == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView, already cast before the block.
      return new ActivityStakingCurrencyBinding(rootLayout, progressBar, stakingCurrencyRecyclerView, searchEditText);
    }
    // Only breaks reach this point; getResourceName gives the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
