/*
 * Binds the view_holder_crypto_cell layout, a FrameLayout holding a currency image with name and
 * symbol texts. inflate produces a detached tree, and bind resolves the three children in order,
 * breaking to the error path at the first null. It then builds a holder whose final fields point
 * at the root and the three views.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderCryptoCellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView currencyImageView;

  @NonNull
  public final TextView currencyNameTextView;

  @NonNull
  public final TextView currencySymbolTextView;

  public ViewHolderCryptoCellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView currencyImageView, @NonNull TextView currencyNameTextView,
      @NonNull TextView currencySymbolTextView) {
    this.rootView = rootView;
    this.currencyImageView = currencyImageView;
    this.currencyNameTextView = currencyNameTextView;
    this.currencySymbolTextView = currencySymbolTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCryptoCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_ attributes are not applied when it is
    // created; the tree is returned unattached.
    return bind(inflater.inflate(R.layout.view_holder_crypto_cell, null, false));
  }

  @NonNull
  public static ViewHolderCryptoCellBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share the one error path below instead of
    // repeating the throw.
    missingId: {
      ImageView currencyImageView = ViewBindings.findChildViewById(rootView, id = R.id.currencyImageView);
      if (currencyImageView == null) {
        break missingId;
      }

      TextView currencyNameTextView = ViewBindings.findChildViewById(rootView, id = R.id.currencyNameTextView);
      if (currencyNameTextView == null) {
        break missingId;
      }

      TextView currencySymbolTextView = ViewBindings.findChildViewById(rootView, id = R.id.currencySymbolTextView);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ViewHolderCryptoCellBinding((FrameLayout) rootView, currencyImageView,
          currencyNameTextView, currencySymbolTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
