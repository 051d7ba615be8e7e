/*
 * Binds the view_holder_icon_cell_history_staking layout, a LinearLayoutCompat with a currency
 * image and a currency name text view. There are two inflate variants: one inflates without a
 * parent, the other inflates against a parent and optionally adds the result to it. Both pass the
 * new root to bind. bind resolves the image first, then the name, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderIconCellHistoryStakingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView currencyImageView;

  @NonNull
  public final TextView currencyNameTextView;

  public ViewHolderIconCellHistoryStakingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView currencyImageView, @NonNull TextView currencyNameTextView) {
    this.rootView = rootView;
    this.currencyImageView = currencyImageView;
    this.currencyNameTextView = currencyNameTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderIconCellHistoryStakingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_icon_cell_history_staking, null, false));
  }

  @NonNull
  public static ViewHolderIconCellHistoryStakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false yields the layout's own root with layout
    // params from the parent's type. The view is not yet added to the parent.
    View root = inflater.inflate(R.layout.view_holder_icon_cell_history_staking, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderIconCellHistoryStakingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // When currencyImageView is missing, the break leaves id at that ID and currencyNameTextView
    // is never searched.
    missingId: {
      id = R.id.currencyImageView;
      ImageView currencyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyImageView == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyNameTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with another root type fails here with
      // a ClassCastException.
      return new ViewHolderIconCellHistoryStakingBinding((LinearLayoutCompat) rootView,
          currencyImageView, currencyNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
