/*
 * Binds a trade-execution-policy row: a LinearLayout root holding a description, an expand image,
 * a SwitchCompat and a title, all four kept as fields. bind checks the four IDs in order and
 * throws, naming the first one absent. inflate creates the row from its layout without a parent
 * and then calls bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderTradeExectionPolicyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView descriptionTextView;

  public final ImageView expandImageView;

  public final SwitchCompat selectSwitch;

  public final TextView titleTextView;

  /**
   * Assigns references without checks; going through bind is what ensures none of them is null.
   */
  public ViewHolderTradeExectionPolicyBinding(LinearLayout rootView,
      TextView descriptionTextView, ImageView expandImageView, SwitchCompat selectSwitch,
      TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.expandImageView = expandImageView;
    this.selectSwitch = selectSwitch;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderTradeExectionPolicyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      ImageView expandImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      // Because the root is cast here, between the child checks, a non-LinearLayout root throws
      // ClassCastException only when descriptionTextView and expandImageView were both found, and
      // before selectSwitch or titleTextView is looked up.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.selectSwitch;
      // The search still starts from the original View parameter; rootView2 is the same object,
      // only with the narrower type the constructor needs.
      SwitchCompat selectSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (selectSwitch == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewHolderTradeExectionPolicyBinding(rootView2, descriptionTextView,
          expandImageView, selectSwitch, titleTextView);
    }
    // id holds the ID whose lookup returned null, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderTradeExectionPolicyBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_trade_exection_policy, null, false));
  }
}
