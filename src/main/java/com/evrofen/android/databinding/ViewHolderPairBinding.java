/*
 * Binds a pair row with a RelativeLayout root and keeps its currency image and currency symbol
 * text. bind requires three child ids, including arrowImageView, which is checked for presence but
 * not kept as a field.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderPairBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView currencyImage;

  public final TextView currencySymbolText;

  public ViewHolderPairBinding(RelativeLayout rootView, ImageView currencyImage,
      TextView currencySymbolText) {
    this.rootView = rootView;
    this.currencyImage = currencyImage;
    this.currencySymbolText = currencySymbolText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderPairBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_pair, null, false));
  }

  /**
   * Lookups run in the order arrow, currency image, symbol, and id tracks the current lookup, so a
   * row missing both currency views reports currencyImageView.
   */
  public static ViewHolderPairBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.currencyImageView;
      ImageView currencyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyImage == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      TextView currencySymbolText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type gives
      // ClassCastException.
      return new ViewHolderPairBinding((RelativeLayout) rootView, currencyImage, currencySymbolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
