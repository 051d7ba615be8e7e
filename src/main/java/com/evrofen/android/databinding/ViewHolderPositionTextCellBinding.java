/*
 * Binds a position text cell whose LinearLayoutCompat root holds one TextView with the id
 * textView. bind returns the binding, or throws a NullPointerException naming that id when the
 * view is absent. inflate creates the layout without a parent before calling bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderPositionTextCellBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView text;

  public ViewHolderPositionTextCellBinding(LinearLayoutCompat rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderPositionTextCellBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_position_text_cell, null, false));
  }

  public static ViewHolderPositionTextCellBinding bind(View rootView) {
    int id;
    missingId: {
      // The id variable only ever holds textView here, so any missing-view error names that id.
      id = R.id.textView;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewHolderPositionTextCellBinding((LinearLayoutCompat) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
