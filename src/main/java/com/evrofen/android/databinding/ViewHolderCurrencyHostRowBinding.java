/*
 * Binds the view_holder_currency_host_row layout, a LinearLayoutCompat row with an arrow image and
 * a currency text. inflate builds a detached tree, and bind finds arrowImageView and then
 * currencyTextView. It constructs the holder only when both exist, and otherwise throws a
 * NullPointerException whose message ends with the missing resource name.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderCurrencyHostRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView currencyTextView;

  public ViewHolderCurrencyHostRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView currencyTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.currencyTextView = currencyTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCurrencyHostRowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_currency_host_row, null, false));
  }

  @NonNull
  public static ViewHolderCurrencyHostRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // arrowImageView is checked first, so a row missing both children reports arrowImageView.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id = R.id.arrowImageView);
      if (arrowImageView == null) {
        break missingId;
      }

      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id = R.id.currencyTextView);
      if (currencyTextView == null) {
        break missingId;
      }

      // Both views are passed after their null checks, so the final fields hold non-null
      // references; a root that is not a LinearLayoutCompat throws ClassCastException.
      return new ViewHolderCurrencyHostRowBinding((LinearLayoutCompat) rootView, arrowImageView,
          currencyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
