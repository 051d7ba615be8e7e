/*
 * Binds an expandable instruction row from view_holder_order_instruction. Its LinearLayout root
 * holds an arrow image, title and description text views, an expand button that is a TextView, and
 * a plain highlight view. inflate creates the layout without a parent and passes it to bind. bind
 * looks up the children in order, throws a NullPointerException naming the first missing ID, and
 * otherwise returns the binding. The layout field and rootView end up as the same object.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderOrderInstructionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView expandButton;

  @NonNull
  public final View highlightView;

  /**
   * bind fills this with the root cast to LinearLayout, not with a looked-up child. It refers to
   * the same view as rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView titleTextView;

  public ViewHolderOrderInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView expandButton, @NonNull View highlightView,
      @NonNull LinearLayout layout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.descriptionTextView = descriptionTextView;
    this.expandButton = expandButton;
    this.highlightView = highlightView;
    this.layout = layout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOrderInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_order_instruction, null, false));
  }

  @NonNull
  public static ViewHolderOrderInstructionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expandButton;
      // The button is cast to TextView. The layout's view with this ID must therefore be a
      // TextView or a subclass, such as a Button.
      TextView expandButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.highlightView;
      // A plain View with no cast. Only a missing ID can make this step fail.
      View highlightView = ViewBindings.findChildViewById(rootView, id);
      if (highlightView == null) {
        break missingId;
      }

      // layout is taken from the root itself, so it has no ID check and cannot break to the error
      // path. Its cast throws a ClassCastException if the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time for rootView. It therefore ends up as the
      // same object as layout.
      return new ViewHolderOrderInstructionBinding((LinearLayout) rootView, arrowImageView,
          descriptionTextView, expandButton, highlightView, layout, titleTextView);
    }
    // id still holds the ID of the lookup that returned null, because layout never reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
