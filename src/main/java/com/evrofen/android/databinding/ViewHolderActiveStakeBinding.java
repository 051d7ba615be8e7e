/*
 * Binds the view_holder_active_stake layout, whose only stored view is the LinearLayoutCompat
 * root. bind checks that the child with ID content exists and hands it to
 * LayoutActiveStakeItemBinding.bind before building the holder. A missing ID becomes a
 * NullPointerException carrying its resource name.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderActiveStakeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ViewHolderActiveStakeBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderActiveStakeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_active_stake, null, false));
  }

  @NonNull
  public static ViewHolderActiveStakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View content_ = ViewBindings.findChildViewById(rootView, id = R.id.content);
      if (content_ == null) {
        break missingId;
      }
      // Runs after the null check, so the nested binder never receives null; any exception it
      // throws propagates out of this bind.
      LayoutActiveStakeItemBinding.bind(content_);

      return new ViewHolderActiveStakeBinding((LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
