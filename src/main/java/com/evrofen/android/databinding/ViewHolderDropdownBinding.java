/*
 * Wraps the view_holder_dropdown layout, whose root is itself a TextView, so there are no child
 * views to find. inflate creates the layout without a parent, and bind only checks the root for
 * null and casts it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderDropdownBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewHolderDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_dropdown, null, false));
  }

  @NonNull
  public static ViewHolderDropdownBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A root that
    // is not a TextView fails the cast on the next statement with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderDropdownBinding((TextView) rootView);
  }
}
