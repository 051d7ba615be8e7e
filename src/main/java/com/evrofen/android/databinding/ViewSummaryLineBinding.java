/*
 * Binds a label and value pair inside a LinearLayout row. inflate creates the row detached, and
 * bind resolves the label and then the value. It builds the binding only when both exist.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSummaryLineBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView labelTextView;

  public final TextView valueTextView;

  public ViewSummaryLineBinding(LinearLayout rootView, TextView labelTextView,
      TextView valueTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSummaryLineBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_summary_line, null, false));
  }

  public static ViewSummaryLineBinding bind(View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException whether or not the children are present.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // If both text views are absent, the message names the label because it is searched first.
      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTextView);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.valueTextView);
      if (valueTextView == null) {
        break missingId;
      }

      // Passes the root cast above, so no second cast is needed here.
      return new ViewSummaryLineBinding(rootLayout, labelTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
