/*
 * Binds the deposit confirmation layout: a RelativeLayout root with a title, a subtitle and a
 * got-it button. inflate builds the tree without a parent and hands it to bind. bind casts the
 * root, looks up the three children in turn, and either builds the binding or throws a
 * NullPointerException naming the first missing id. getRoot returns the cast root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDepositConfirmBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores references only. bind supplies them after confirming each one exists.
   */
  public ActivityDepositConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button gotItButton, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached, so the caller places getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_deposit_confirm, null, false));
  }

  @NonNull
  public static ActivityDepositConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException regardless of which children exist.
      RelativeLayout assetConfirmation = (RelativeLayout) rootView;
      id = R.id.gotItButton;
      Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityDepositConfirmBinding(assetConfirmation, gotItButton, subtitleText,
          titleText);
    }
    // Example: with gotItButton present but subtitleTextView missing, id is R.id.subtitleTextView
    // here, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
