/*
 * Gives the withdrawal method selection screen typed access to its views. The screen is a vertical
 * root containing two tappable rows, and only those two rows are exposed. inflate builds the
 * layout without a parent and hands it to bind. bind checks ten child ids, five per row, and
 * either builds the binding or throws naming the first missing id.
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

/**
 * Only the two row containers become fields. Each row's icon, arrow, title and subtitle are
 * required by bind but not stored.
 */
public final class ActivityUsdWithdrawSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other withdrawal screens, this root is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout achRelativeLayout;

  @NonNull
  public final RelativeLayout wireRelativeLayout;

  /**
   * Stores the root and both row layouts as given, in the same order as the fields.
   */
  public ActivityUsdWithdrawSelectionBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUsdWithdrawSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and left unattached, so the caller must attach the
    // root.
    return bind(inflater.inflate(R.layout.activity_usd_withdraw_selection, null, false));
  }

  @NonNull
  public static ActivityUsdWithdrawSelectionBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which the failure path reports when a view is
    // missing.
    int id;
    // Any failed lookup breaks out of this block. Falling past it therefore means some required
    // view is absent.
    missingId: {
      // The ach row's views are checked first, alphabetically by id, then the wire row's.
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

      // This row layout is one of only two views that get a field.
      id = R.id.achRelativeLayout;
      RelativeLayout achRelativeLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      // Checks for the wire row begin here. A missing ach view would already have ended bind.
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

      // The other stored row layout.
      id = R.id.wireRelativeLayout;
      RelativeLayout wireRelativeLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast here, after all ten lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException only once every id has been found.
      return new ActivityUsdWithdrawSelectionBinding((LinearLayout) rootView, achRelativeLayout,
          wireRelativeLayout);
    }
    // Resolves the missing id to its resource name for the error message. For example, an absent
    // wireTitleTextView is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that bind never returns a binding with a null row. The exception propagates to the
    // caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
