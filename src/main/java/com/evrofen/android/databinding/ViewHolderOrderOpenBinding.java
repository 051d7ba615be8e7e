/*
 * Wraps an inflated open-order row. bind looks up seven required child views by id in a fixed
 * order. It returns a binding holding them with the RelativeLayout root, or throws a
 * NullPointerException naming the first id it could not find. inflate creates the layout without a
 * parent and hands its root to bind. getRoot exposes that root for the ViewBinding contract, and
 * the public final fields are set once in the constructor.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.PercentBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderOrderOpenBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView amountText;

  public final TextView currencyPairText;

  public final TextView descriptionText;

  public final ImageView moreImage;

  public final PercentBarView percentBar;

  public final TextView percentText;

  public final TextView quantityText;

  /**
   * Stores the arguments as given, with no null checks; bind calls it only after every lookup has
   * succeeded, so views reached through bind are never null.
   */
  public ViewHolderOrderOpenBinding(RelativeLayout rootView, TextView amountText,
      TextView currencyPairText, TextView descriptionText, ImageView moreImage,
      PercentBarView percentBar, TextView percentText, TextView quantityText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.currencyPairText = currencyPairText;
    this.descriptionText = descriptionText;
    this.moreImage = moreImage;
    this.percentBar = percentBar;
    this.percentText = percentText;
    this.quantityText = quantityText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderOrderOpenBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout root itself and
    // is not attached to any hierarchy, which is what bind expects as rootView.
    return bind(inflater.inflate(R.layout.view_holder_order_open, null, false));
  }

  public static ViewHolderOrderOpenBinding bind(View rootView) {
    int id;
    // Each step stores the id in id before looking it up, so a break leaves id holding the first
    // missing view's id; if amountTextView is present but currencyPairTextView is absent, the
    // message names currencyPairTextView.
    missingId: {
      id = R.id.amountTextView;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.currencyPairTextView;
      TextView currencyPairText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyPairText == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.percentBar;
      PercentBarView percentBar = (PercentBarView) ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ViewHolderOrderOpenBinding((RelativeLayout) rootView, amountText,
          currencyPairText, descriptionText, moreImage, percentBar, percentText, quantityText);
    }
    // Yields a name such as "com.evrofen.android:id/amountTextView", which is the layout id rather
    // than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
