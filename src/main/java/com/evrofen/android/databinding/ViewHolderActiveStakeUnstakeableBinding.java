/*
 * Binds the view_holder_active_stake_unstakeable layout and keeps only its LinearLayoutCompat
 * root. bind requires two children in order, content and then unstake. It hands content to
 * LayoutActiveStakeItemBinding.bind between the two lookups.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderActiveStakeUnstakeableBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ViewHolderActiveStakeUnstakeableBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActiveStakeUnstakeableBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_active_stake_unstakeable, null, false));
  }

  @NonNull
  public static ViewHolderActiveStakeUnstakeableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View content_ = ViewBindings.findChildViewById(rootView, id = R.id.content);
      if (content_ == null) {
        break missingId;
      }
      // Because this call comes before the unstake lookup, the nested content is bound even when
      // unstake is missing and the method then throws.
      LayoutActiveStakeItemBinding.bind(content_);

      // Reassigning id here means a failed unstake lookup reports unstake, while any failure
      // before this line reports content.
      TextView unstake = ViewBindings.findChildViewById(rootView, id = R.id.unstake);
      if (unstake == null) {
        break missingId;
      }

      return new ViewHolderActiveStakeUnstakeableBinding((LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
