/*
 * Binds a routing-option row whose LinearLayout root contains an arrow image, title and
 * description texts, an expand button and a highlight view. bind looks up five child ids in order
 * and throws a NullPointerException naming the first one missing. When all are found, it builds a
 * binding in which rootView and contentLayout are the same object. inflate creates the layout
 * without a parent and passes it to bind.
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

public final class ViewHolderRoutingOptionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView arrowImage;

  public final TextView descriptionText;

  public final TextView expandButton;

  /**
   * Typed as plain View, so any view class under the highlightView id is accepted; its lookup has
   * no cast and can fail only by being absent.
   */
  public final View highlightView;

  /**
   * Refers to the same LinearLayout as rootView, so layout changes made through either field
   * affect the same view.
   */
  public final LinearLayout contentLayout;

  public final TextView titleText;

  public ViewHolderRoutingOptionBinding(LinearLayout rootView, ImageView arrowImage,
      TextView descriptionText, TextView expandButton, View highlightView,
      LinearLayout contentLayout, TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.expandButton = expandButton;
    this.highlightView = highlightView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderRoutingOptionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_routing_option, null, false));
  }

  public static ViewHolderRoutingOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.expandButton;
      TextView expandButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.highlightView;
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      // The root layout doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The cast of the root to LinearLayout above runs before this lookup, so a root of another
      // type fails with ClassCastException even when titleTextView is missing.
      id = R.id.titleTextView;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewHolderRoutingOptionBinding((LinearLayout) rootView, arrowImage,
          descriptionText, expandButton, highlightView, contentLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
