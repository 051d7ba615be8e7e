/*
 * Binds a price cell with a LinearLayoutCompat root and two TextViews, a percent text and a price
 * text. bind looks up both by id, percent first, and throws a NullPointerException naming the
 * first one that is absent. inflate builds the layout without a parent and then binds it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderPriceCellBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView percentText;

  public final TextView priceText;

  public ViewHolderPriceCellBinding(LinearLayoutCompat rootView, TextView percentText,
      TextView priceText) {
    this.rootView = rootView;
    this.percentText = percentText;
    this.priceText = priceText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderPriceCellBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_price_cell, null, false));
  }

  public static ViewHolderPriceCellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.percentTextView;
      TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      // The price text is found under the id price, not a TextView-suffixed id, so renaming the
      // field does not change which id must exist in the layout.
      id = R.id.price;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new ViewHolderPriceCellBinding((LinearLayoutCompat) rootView, percentText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
