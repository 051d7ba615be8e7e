/*
 * Wraps the view_percent_bar layout, a LinearLayout holding two children with ids left and right.
 * inflate creates it without a parent, and bind requires both children, throwing an exception
 * named after the first one missing.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPercentBarBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Kept as a plain View with no cast, so any widget type under the id left is accepted.
   */
  public final View left;

  public final View right;

  public ViewPercentBarBinding(LinearLayout rootView, View left,
      View right) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewPercentBarBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_percent_bar, null, false);
    return bind(root);
  }

  /**
   * left is searched first, so when both children are absent the message names left.
   */
  public static ViewPercentBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new ViewPercentBarBinding((LinearLayout) rootView, left, right);
    }
    // Converts the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
