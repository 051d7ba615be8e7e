/*
 * Binds the inner layout of a tile checkbox: a CheckBox and a TextView under a LinearLayoutCompat
 * root. inflate creates it detached, and bind looks up the checkbox and then the text. It throws
 * on the first one missing, before it casts the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTileCheckboxBinding implements ViewBinding {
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
    // No parent is given, so the caller must add the returned root to a container.
    return bind(inflater.inflate(R.layout.view_tile_checkbox, null, false));
  }

  public static ViewTileCheckboxBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after both children are found; any other root
      // type throws ClassCastException here.
      return new ViewTileCheckboxBinding((LinearLayoutCompat) rootView, checkbox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
