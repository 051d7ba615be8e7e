package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import unnamed.Ie1;
import unnamed.Je1;

/**
 * The root type is androidx LinearLayoutCompat, not the framework LinearLayout.
 */
public final class ViewTileCheckboxBinding implements Ie1 {
  public final LinearLayoutCompat rootView;

  public final CheckBox checkbox;

  public final TextView textView;

  public ViewTileCheckboxBinding(LinearLayoutCompat rootView, CheckBox checkbox,
      TextView textView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewTileCheckboxBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller adds the root.
    return bind(inflater.inflate(R.layout.view_tile_checkbox, null, false));
  }

  /**
   * The checkbox is checked before the text, so it is the one reported when both are missing.
   */
  public static ViewTileCheckboxBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) Je1.a(R.id.checkbox, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) Je1.a(R.id.textView, rootView);
      if (textView == null) {
        break missingId;
      }

      // A framework LinearLayout root fails this cast. LinearLayoutCompat does not extend it, and
      // the two share only ViewGroup.
      return new ViewTileCheckboxBinding((LinearLayoutCompat) rootView, checkbox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
