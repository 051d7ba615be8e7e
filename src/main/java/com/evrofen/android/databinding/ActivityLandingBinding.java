/*
 * Binds the activity_landing layout: a RelativeLayout root holding one required ProgressBar. bind
 * casts the root, then looks up the progress bar. If the progress bar is not found, bind throws a
 * NullPointerException naming it; inflate inflates the layout detached and calls bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_landing, null, false));
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The cast precedes the lookup, so a wrong root type fails with ClassCastException even if
      // progressBar exists.
      RelativeLayout container = (RelativeLayout) view;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityLandingBinding(container, progressBar);
    }
    // The only id that can reach here is R.id.progressBar, so this is always the name reported.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
