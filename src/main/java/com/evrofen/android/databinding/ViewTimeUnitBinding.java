/*
 * Binds a row that pairs an editable time field with a unit label under a LinearLayout root.
 * inflate creates it detached, and bind finds the EditText and then the TextView. bind throws a
 * NullPointerException that names the first absent id.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTimeUnitBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText timeEditText;

  public final TextView unitTextView;

  public ViewTimeUnitBinding(LinearLayout rootView, EditText timeEditText,
      TextView unitTextView) {
    this.rootView = rootView;
    this.timeEditText = timeEditText;
    this.unitTextView = unitTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewTimeUnitBinding inflate(LayoutInflater inflater) {
    // The inflation is detached, so the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.view_time_unit, null, false));
  }

  public static ViewTimeUnitBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.timeEditText;
      // The cast to EditText means a plain TextView under this id fails with ClassCastException
      // instead of the missing-view message.
      EditText timeEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.timeEditText);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.unitTextView;
      TextView unitTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.unitTextView);
      if (unitTextView == null) {
        break missingId;
      }

      return new ViewTimeUnitBinding((LinearLayout) rootView, timeEditText, unitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
