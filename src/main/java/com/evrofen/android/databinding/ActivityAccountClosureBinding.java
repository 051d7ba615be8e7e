/*
 * Binds the account closure layout to a typed holder. inflate builds the layout without a parent
 * and passes its root to bind. bind requires a close button and an image view, then keeps only the
 * root and the close button.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAccountClosureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  public ActivityAccountClosureBinding(@NonNull Button closeButton,
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountClosureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // must add it to a window or parent itself.
    return bind(inflater.inflate(R.layout.activity_account_closure, null, false));
  }

  @NonNull
  public static ActivityAccountClosureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the image
      // view is even checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // The image view only has to be present; the binding does not keep it.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ActivityAccountClosureBinding(closeButton, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
