/*
 * Wraps the root of a snack bar layout for a successful order, and that root must be a
 * RelativeLayout. inflate builds the layout detached from any parent and hands it to bind. bind
 * confirms that four child views exist before it returns a binding that keeps only the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRfqSnackBarOrderSuccessBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ViewRfqSnackBarOrderSuccessBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewRfqSnackBarOrderSuccessBinding inflate(LayoutInflater inflater) {
    // The null parent and the false flag leave the view unattached and without parent layout
    // params, so the caller must add getRoot() to a hierarchy itself.
    return bind(inflater.inflate(R.layout.view_rfq_snack_bar_order_success, null, false));
  }

  /**
   * Throws NullPointerException naming the first of the four children that is missing, checked in
   * the order body, icon, sub-body, title; the views it finds are not kept on the binding.
   */
  public static ViewRfqSnackBarOrderSuccessBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.bodyTextView);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subBodyTextView;
      TextView subBodyTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subBodyTextView);
      if (subBodyTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // reports a missing child first if one is absent, and otherwise throws ClassCastException.
      return new ViewRfqSnackBarOrderSuccessBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
