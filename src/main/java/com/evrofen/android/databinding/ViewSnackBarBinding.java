/*
 * Binds a snack bar layout with a RelativeLayout root and exposes its icon and message views.
 * inflate produces the detached layout, and bind resolves three children in turn: action text,
 * icon, then message. It throws on the first one that is absent; the action text view must exist
 * but is not stored.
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

public final class ViewSnackBarBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView iconImageView;

  public final TextView messageTextView;

  /**
   * Takes the icon before the root, unlike the field order; bind passes its arguments in this same
   * order.
   */
  public ViewSnackBarBinding(ImageView iconImageView, RelativeLayout rootView,
      TextView messageTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.messageTextView = messageTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSnackBarBinding inflate(LayoutInflater inflater) {
    // Uses a null parent with attachToRoot false, so the caller must add getRoot() to a container.
    return bind(inflater.inflate(R.layout.view_snack_bar, null, false));
  }

  public static ViewSnackBarBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.actionTextView);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.messageTextView);
      if (messageTextView == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type shows
      // up as ClassCastException only when no child is missing.
      return new ViewSnackBarBinding(iconImageView, (RelativeLayout) rootView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
