/*
 * Binds the activity_usd_deposit_selection layout, whose root is a LinearLayout, and exposes the
 * two option rows, achRelativeLayout and wireRelativeLayout. inflate creates the tree detached,
 * and bind checks ten ids, an arrow, image, subtitle and title for each option plus the two rows.
 * It then builds the binding or throws with the name of the first missing id.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUsdDepositSelectionBinding implements ViewBinding {
  /**
   * Unlike the other screens' bindings, this root is a LinearLayout, and bind casts to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout achRelativeLayout;

  @NonNull
  public final RelativeLayout wireRelativeLayout;

  /**
   * Only the two row containers are kept; the views inside them are reached through these rows or
   * not at all through this binding.
   */
  public ActivityUsdDepositSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout achRelativeLayout, @NonNull RelativeLayout wireRelativeLayout) {
    this.rootView = rootView;
    this.achRelativeLayout = achRelativeLayout;
    this.wireRelativeLayout = wireRelativeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdDepositSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root stays detached until the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_usd_deposit_selection, null, false));
  }

  @NonNull
  public static ActivityUsdDepositSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.achArrowImageView;
      ImageView achArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (achArrowImageView == null) {
        break missingId;
      }

      id = R.id.achImageView;
      ImageView achImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (achImageView == null) {
        break missingId;
      }

      id = R.id.achRelativeLayout;
      RelativeLayout achRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (achRelativeLayout == null) {
        break missingId;
      }

      id = R.id.achSubtitleTextView;
      TextView achSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (achSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.achTitleTextView;
      TextView achTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (achTitleTextView == null) {
        break missingId;
      }

      id = R.id.wireArrowImageView;
      ImageView wireArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wireArrowImageView == null) {
        break missingId;
      }

      id = R.id.wireImageView;
      ImageView wireImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wireImageView == null) {
        break missingId;
      }

      id = R.id.wireRelativeLayout;
      RelativeLayout wireRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wireRelativeLayout == null) {
        break missingId;
      }

      id = R.id.wireSubtitleTextView;
      TextView wireSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wireSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.wireTitleTextView;
      TextView wireTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wireTitleTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the LinearLayout cast throws ClassCastException
      // if the layout's root is of another type.
      return new ActivityUsdDepositSelectionBinding((LinearLayout) rootView, achRelativeLayout,
          wireRelativeLayout);
    }
    // Example: a missing wireTitleTextView is the last check, so nine lookups pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
