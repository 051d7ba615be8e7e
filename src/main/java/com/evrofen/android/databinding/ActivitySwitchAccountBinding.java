/*
 * Binds the account switch screen: a RelativeLayout root with an accounts RecyclerView, a back
 * image, a progress bar and a search field. inflate builds the tree with no parent and passes it
 * to bind, which looks up five child ids in order and throws naming the first absent one. The
 * search input layout is required but not kept as a field.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySwitchAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  /**
   * Filled from the id icBack, not backImageView, so searching the layout for the field name will
   * not find it.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText searchEditText;

  public ActivitySwitchAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView accountsRecyclerView, @NonNull ImageView backImageView,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText searchEditText) {
    this.rootView = rootView;
    this.accountsRecyclerView = accountsRecyclerView;
    this.backImageView = backImageView;
    this.progressBar = progressBar;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached.
    return bind(inflater.inflate(R.layout.activity_switch_account, null, false));
  }

  @NonNull
  public static ActivitySwitchAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id first; if the progress bar is missing, id is R.id.progressBar at the
    // break, after the first two lookups have succeeded.
    missingId: {
      id = R.id.accountsRecyclerView;
      RecyclerView accountsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      // The field name differs from the id looked up here.
      id = R.id.icBack;
      ImageView backImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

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

      // Presence-only: the input layout must exist, but only the edit text inside is kept.
      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      // The root is cast after all five lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ActivitySwitchAccountBinding((RelativeLayout) rootView, accountsRecyclerView,
          backImageView, progressBar, searchEditText);
    }
    // Reached only through a break; the message names the first absent view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
