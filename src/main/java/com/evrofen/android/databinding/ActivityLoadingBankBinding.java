/*
 * Binds the activity_loading_bank layout: a RelativeLayout root with a loading image and a
 * progress bar. bind casts the root first and then requires both children, keeping only the
 * progress bar. A missing child ends the bind with a NullPointerException naming it. inflate
 * inflates the layout unattached and delegates to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoadingBankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityLoadingBankBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityLoadingBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so getRoot() must be attached by the caller.
    return bind(inflater.inflate(R.layout.activity_loading_bank, null, false));
  }

  @NonNull
  public static ActivityLoadingBankBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type is reported as ClassCastException
      // ahead of any missing child.
      RelativeLayout container = (RelativeLayout) view;

      // loadingImageView is required but not kept, so a layout lacking it fails to bind. If both
      // children are missing, only loadingImageView is named.
      id = R.id.loadingImageView;
      ImageView loadingImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityLoadingBankBinding(container, progressBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
