/*
 * Binds the activity_enable_two_factor layout, whose root is a RelativeLayout, and exposes only
 * the root and the enable button. bind requires four children and checks them in a fixed order:
 * description text, button, logo, title. The first one that is not found ends the checks and is
 * reported by name in a NullPointerException. inflate is a shortcut that inflates the layout
 * without a parent and then calls bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEnableTwoFactorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button enableTwoFaButton;

  /**
   * Parameters come button first, then root, the reverse of the field order. Because the two types
   * differ, swapped arguments do not compile.
   */
  public ActivityEnableTwoFactorBinding(@NonNull Button enableTwoFaButton,
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.enableTwoFaButton = enableTwoFaButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnableTwoFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached, so the caller must attach getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.activity_enable_two_factor, null, false));
  }

  @NonNull
  public static ActivityEnableTwoFactorBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child is present.
      RelativeLayout container = (RelativeLayout) view;

      // descriptionTextView, logoImageView and titleTextView are looked up only so that their
      // absence fails the bind; the binding keeps no reference to them.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.enableTwoFaButton;
      Button enableTwoFaButton = (Button) ViewBindings.findChildViewById(view, id);
      if (enableTwoFaButton == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityEnableTwoFactorBinding(enableTwoFaButton, container);
    }
    // id still holds the last id tried, so the message names the failing view, e.g. "Missing
    // required view with ID: com.evrofen.android:id/logoImageView".
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
