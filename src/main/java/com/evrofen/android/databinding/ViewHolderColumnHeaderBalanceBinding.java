/*
 * Binds the view_holder_column_header_balance layout, a LinearLayoutCompat with a SortView and a
 * text view. inflate builds a detached tree, and bind looks up assetSortView and then text. The
 * constructor receives both, with the root, only when neither lookup returned null.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.SortView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderColumnHeaderBalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SortView assetSortView;

  @NonNull
  public final TextView text;

  public ViewHolderColumnHeaderBalanceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SortView assetSortView, @NonNull TextView text) {
    this.rootView = rootView;
    this.assetSortView = assetSortView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderColumnHeaderBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_column_header_balance, null, false));
  }

  @NonNull
  public static ViewHolderColumnHeaderBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The SortView type comes from the assignment, so a view with this ID but of another type
      // fails with ClassCastException instead of taking the missing-ID path.
      SortView assetSortView = ViewBindings.findChildViewById(rootView, id = R.id.assetSortView);
      if (assetSortView == null) {
        break missingId;
      }

      TextView text = ViewBindings.findChildViewById(rootView, id = R.id.text);
      if (text == null) {
        break missingId;
      }

      return new ViewHolderColumnHeaderBalanceBinding((LinearLayoutCompat) rootView, assetSortView,
          text);
    }
    // The message names whichever of the two IDs id last held, which is the first one found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
