/*
 * Binds the activity_get_started layout: a LinearLayout root with a create button and a sign-in
 * text view, which are the only children kept. bind checks seven children by id, one after
 * another, before casting the root. The first one missing aborts the sequence with a
 * NullPointerException naming its resource. inflate inflates the layout detached and delegates to
 * bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGetStartedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextView signInTextView;

  /**
   * Stores the three views as given; bind is the only place that verifies they exist in the
   * layout.
   */
  public ActivityGetStartedBinding(@NonNull LinearLayout rootView, @NonNull Button createButton,
      @NonNull TextView signInTextView) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.signInTextView = signInTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached, so the caller attaches getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.activity_get_started, null, false));
  }

  @NonNull
  public static ActivityGetStartedBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // container is a separate child with id container, not the root. It must be a
      // RelativeLayout, or the cast on this line throws ClassCastException. It is checked but not
      // stored.
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = (Button) ViewBindings.findChildViewById(view, id);
      if (createButton == null) {
        break missingId;
      }

      // logoImageView and the three text views after signInTextView are verified only; only
      // createButton and signInTextView reach the constructor.
      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.signInTextView;
      TextView signInTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (signInTextView == null) {
        break missingId;
      }

      id = R.id.signUpSubtitleTextView;
      TextView signUpSubtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (signUpSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.signUpTitleTextView;
      TextView signUpTitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (signUpTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven lookups have succeeded. A
      // missing child is therefore reported before a wrong root type would be noticed.
      return new ActivityGetStartedBinding((LinearLayout) view, createButton, signInTextView);
    }
    // For example, with signUpTitleTextView absent, the last assignment left id at
    // R.id.signUpTitleTextView, so that is the name in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
