/*
 * Binds the view_holder_currency_column_header layout, a LinearLayoutCompat with one text view.
 * Three inflate overloads lead to the same inflate-then-bind path. The one-argument form delegates
 * with a null parent, the two-argument form inflates against the parent without attaching, and the
 * three-argument form can also add the root to the parent.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderCurrencyColumnHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textView;

  public ViewHolderCurrencyColumnHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCurrencyColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with null gives a detached root whose layout_ attributes are not resolved against
    // any parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewHolderCurrencyColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.view_holder_currency_column_header, parent, false));
  }

  @NonNull
  public static ViewHolderCurrencyColumnHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_currency_column_header, parent, false);
    if (attachToParent) {
      // addView runs before bind, so the root is already in parent when the child lookup happens;
      // a missing textView then throws with the root still attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCurrencyColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, id = R.id.textView);
      if (textView == null) {
        break missingId;
      }

      return new ViewHolderCurrencyColumnHeaderBinding((LinearLayoutCompat) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
