/*
 * Binds the asset filter layout to a holder with the root, an apply button, the asset list and a
 * progress bar. inflate builds the layout without a parent and passes it to bind. bind looks up
 * the three views in order and stops at the first one that is absent.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAssetFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final RecyclerView assetRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityAssetFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button applyButton, @NonNull RecyclerView assetRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.assetRecyclerView = assetRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached, since the parent is null and attachToRoot is false.
    return bind(inflater.inflate(R.layout.activity_asset_filter, null, false));
  }

  @NonNull
  public static ActivityAssetFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Any break leaves the block with id still holding the lookup that failed, and the code after
    // the block turns it into a resource name.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.assetRecyclerView;
      RecyclerView assetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (assetRecyclerView == null) {
        break missingId;
      }

      // Cast only after the first two lookups succeed, so a missing button or list is reported
      // before a wrong root type would be.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityAssetFilterBinding(root, applyButton,
          assetRecyclerView, progressBar);
    }
    // For example, if only the progress bar is absent, id still equals R.id.progressBar and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
