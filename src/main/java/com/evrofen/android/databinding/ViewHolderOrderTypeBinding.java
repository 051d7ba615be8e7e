/*
 * Binds an order-type row whose RelativeLayout root holds an arrow image, title and description
 * texts, an expand button and three PillTextView pills. bind checks eight child ids in order and
 * stops at the first one that is absent, throwing a NullPointerException that carries that id's
 * resource name; otherwise it builds the binding. inflate creates the layout without a parent and
 * routes it through bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.PillTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderOrderTypeBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView arrowImage;

  public final TextView descriptionText;

  public final TextView expandButton;

  public final PillTextView marketPill;

  public final PillTextView speedPill;

  public final PillTextView stopPill;

  public final TextView titleText;

  /**
   * Field order follows the constructor parameters, which bind passes by position; swapping two
   * same-typed arguments, such as two of the pills, would still compile but bind the wrong views.
   */
  public ViewHolderOrderTypeBinding(RelativeLayout rootView, ImageView arrowImage,
      TextView descriptionText, TextView expandButton, PillTextView marketPill,
      PillTextView speedPill, PillTextView stopPill, TextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.descriptionText = descriptionText;
    this.expandButton = expandButton;
    this.marketPill = marketPill;
    this.speedPill = speedPill;
    this.stopPill = stopPill;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderOrderTypeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_order_type, null, false));
  }

  public static ViewHolderOrderTypeBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the id that was being looked up.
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

      // labelLinearLayout must be present for bind to succeed, but it is only checked and is not
      // passed to the constructor, so it has no field.
      id = R.id.labelLinearLayout;
      LinearLayout labelLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelLinearLayout == null) {
        break missingId;
      }

      id = R.id.marketTextView;
      PillTextView marketPill = (PillTextView) ViewBindings.findChildViewById(rootView, id);
      if (marketPill == null) {
        break missingId;
      }

      id = R.id.speedTextView;
      PillTextView speedPill = (PillTextView) ViewBindings.findChildViewById(rootView, id);
      if (speedPill == null) {
        break missingId;
      }

      id = R.id.stopTextView;
      PillTextView stopPill = (PillTextView) ViewBindings.findChildViewById(rootView, id);
      if (stopPill == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast then throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewHolderOrderTypeBinding((RelativeLayout) rootView, arrowImage, descriptionText,
          expandButton, marketPill, speedPill, stopPill, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need not catch it; a layout that lacks a required id
    // fails here at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
