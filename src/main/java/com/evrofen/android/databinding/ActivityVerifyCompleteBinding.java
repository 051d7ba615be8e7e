/*
 * Binds the activity_verify_complete layout, whose only exposed view is its RelativeLayout root.
 * bind still requires a ProgressBar with the progressBar id below the root and throws with that
 * id's name if it is missing, although the binding keeps no reference to it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyCompleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityVerifyCompleteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_verify_complete, null, false));
  }

  @NonNull
  public static ActivityVerifyCompleteBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type fails with ClassCastException before the progressBar
    // check.
    RelativeLayout root = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when the progressBar lookup returned a view; only the root is stored.
      return new ActivityVerifyCompleteBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
