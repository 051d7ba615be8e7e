/*
 * Binds the view_holder_colum_header_history_staking layout, a LinearLayoutCompat with one text
 * view. Two inflate overloads create the tree: one detached, and one that may add it to a parent.
 * Both hand the tree to bind, which finds the text child or throws naming the missing ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderColumHeaderHistoryStakingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView text;

  public ViewHolderColumHeaderHistoryStakingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderColumHeaderHistoryStakingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_colum_header_history_staking, null, false));
  }

  @NonNull
  public static ViewHolderColumHeaderHistoryStakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout_ attributes be
    // resolved against the parent's LayoutParams without adding the root yet.
    View root = inflater.inflate(R.layout.view_holder_colum_header_history_staking, parent, false);
    if (attachToParent) {
      // Attaching is done by addView after inflation, so the returned binding's root is the
      // inflated layout root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderColumHeaderHistoryStakingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView text = ViewBindings.findChildViewById(rootView, id = R.id.text);
      if (text == null) {
        break missingId;
      }

      return new ViewHolderColumHeaderHistoryStakingBinding((LinearLayoutCompat) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
