/*
 * Wraps the view_period_selection layout, whose root is a LinearLayoutCompat. The binding exposes
 * no children; bind only rejects null and casts the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPeriodSelectionBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public ViewPeriodSelectionBinding(LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewPeriodSelectionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_period_selection, null, false);
    return bind(root);
  }

  /**
   * Rejects a null root with NullPointerException. Otherwise the cast requires a
   * LinearLayoutCompat and throws ClassCastException for any other view.
   */
  public static ViewPeriodSelectionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewPeriodSelectionBinding((LinearLayoutCompat) rootView);
  }
}
