/*
 * Builds a view binding for a granularity spinner item whose whole layout is a single TextView.
 * bind rejects a null root and casts the view to TextView.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGranularitySpinnerBinding implements ViewBinding {
  public final TextView rootView;

  public ItemGranularitySpinnerBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemGranularitySpinnerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_granularity_spinner, null, false));
  }

  public static ItemGranularitySpinnerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is itself the TextView. The root-type check is the only validation after the
    // null test, and there are no child lookups.
    TextView rootView_ = (TextView) rootView;

    return new ItemGranularitySpinnerBinding(rootView_);
  }
}
