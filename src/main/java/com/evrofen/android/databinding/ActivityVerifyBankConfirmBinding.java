/*
 * Binds the activity_verify_bank_confirm layout and exposes only its RelativeLayout root and
 * gotItButton. bind casts the root first, then requires the button, a logo image and the title and
 * subtitle texts, throwing with the first missing id's name. The three views that are checked but
 * not kept only decide whether bind succeeds.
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

public final class ActivityVerifyBankConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button gotItButton;

  /**
   * Unlike the other bindings, this constructor takes the button before the root, and the call in
   * bind passes them in that order.
   */
  public ActivityVerifyBankConfirmBinding(@NonNull Button gotItButton,
      @NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBankConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_verify_bank_confirm, null, false));
  }

  @NonNull
  public static ActivityVerifyBankConfirmBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even if ids are also missing.
    RelativeLayout root = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.gotItButton;
      Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // logoImageView, subtitleTextView and titleTextView must be present with these types, but no
      // field holds them.
      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityVerifyBankConfirmBinding(gotItButton, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first id in the sequence that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
