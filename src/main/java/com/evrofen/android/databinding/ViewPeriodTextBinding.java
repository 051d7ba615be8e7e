/*
 * Wraps the view_period_text layout, whose whole tree is a single TextView. bind rejects null and
 * casts the given view to TextView without looking up any children.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPeriodTextBinding implements ViewBinding {
  public final TextView rootView;

  public ViewPeriodTextBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewPeriodTextBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_period_text, null, false);
    return bind(root);
  }

  /**
   * Only the null check and the cast can fail here; a non-TextView root throws ClassCastException.
   */
  public static ViewPeriodTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewPeriodTextBinding((TextView) rootView);
  }
}
