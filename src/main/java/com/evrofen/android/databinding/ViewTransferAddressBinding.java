/*
 * Binds a transfer address row inside a LinearLayout root: a from label and value, an arrow image,
 * and a to label and value. inflate creates the row detached and passes it to bind. bind casts the
 * root, then looks up five children in order and throws NullPointerException naming the first one
 * absent. The arrow image must be present for bind to succeed, but it is not kept on the binding.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTransferAddressBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView fromLabelTextView;

  public final TextView fromTextView;

  public final TextView toLabelTextView;

  public final TextView toTextView;

  public ViewTransferAddressBinding(LinearLayout rootView,
      TextView fromLabelTextView, TextView fromTextView,
      TextView toLabelTextView, TextView toTextView) {
    this.rootView = rootView;
    this.fromLabelTextView = fromLabelTextView;
    this.fromTextView = fromTextView;
    this.toLabelTextView = toLabelTextView;
    this.toTextView = toTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewTransferAddressBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the row unattached, so the caller adds
    // getRoot() to a parent itself.
    return bind(inflater.inflate(R.layout.view_transfer_address, null, false));
  }

  public static ViewTransferAddressBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when children are missing.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The arrow is checked first, so a layout without it fails with the arrow's id named even if
      // every text view is present.
      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrowImageView);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.fromLabelTextView;
      TextView fromLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.fromLabelTextView);
      if (fromLabelTextView == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      TextView fromTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.fromTextView);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.toLabelTextView;
      TextView toLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.toLabelTextView);
      if (toLabelTextView == null) {
        break missingId;
      }

      id = R.id.toTextView;
      TextView toTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.toTextView);
      if (toTextView == null) {
        break missingId;
      }

      // The arrow reference found above is not passed on; only the root and the four text views
      // reach the constructor.
      return new ViewTransferAddressBinding(rootLayout, fromLabelTextView, fromTextView,
          toLabelTextView, toTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
