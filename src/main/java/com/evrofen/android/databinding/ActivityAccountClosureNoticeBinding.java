/*
 * Binds the account closure notice layout to a typed holder. inflate creates the layout with no
 * parent and hands it to bind. bind requires an image view and a return button before returning a
 * holder with the root and the return button.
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

public final class ActivityAccountClosureNoticeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button returnButton;

  public ActivityAccountClosureNoticeBinding(@NonNull Button returnButton,
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.returnButton = returnButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountClosureNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is attached to nothing, so the caller is responsible for attaching it.
    return bind(inflater.inflate(R.layout.activity_account_closure_notice, null, false));
  }

  @NonNull
  public static ActivityAccountClosureNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    RelativeLayout root = (RelativeLayout) rootView;
    // The root is cast just above, before any lookup. A root that is not a RelativeLayout
    // therefore fails with ClassCastException rather than the missing-view message.
    int id;
    missingId: {
      id = R.id.imageView;
      // Required for binding to succeed, though the holder does not store it.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.returnButton;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      return new ActivityAccountClosureNoticeBinding(returnButton, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
