/*
 * Builds a view binding for the active-stake header. bind requires nothing beyond a non-null
 * LinearLayoutCompat root, which it wraps.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class HeaderActiveStakeBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public HeaderActiveStakeBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static HeaderActiveStakeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.header_active_stake, null, false));
  }

  /**
   * No child lookups happen here. A null root throws NullPointerException, and a root of another
   * type throws ClassCastException.
   */
  public static HeaderActiveStakeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderActiveStakeBinding((LinearLayoutCompat) rootView);
  }
}
