/*
 * Builds a view binding for the unstakeable active-stake header. bind checks only that the root is
 * non-null and a LinearLayoutCompat, then wraps it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class HeaderActiveStakeUnstakeableBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public HeaderActiveStakeUnstakeableBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static HeaderActiveStakeUnstakeableBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.header_active_stake_unstakeable, null, false));
  }

  /**
   * No child views are required. Null input fails with a NullPointerException carrying the message
   * "rootView" before the cast is tried.
   */
  public static HeaderActiveStakeUnstakeableBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderActiveStakeUnstakeableBinding((LinearLayoutCompat) rootView);
  }
}
