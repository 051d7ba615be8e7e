/*
 * Binds the crypto currency layout. bind checks that a progress bar exists under the
 * RelativeLayout root and returns a holder that keeps only the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCryptoCurrencyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityCryptoCurrencyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_crypto_currency, null, false));
  }

  @NonNull
  public static ActivityCryptoCurrencyBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type throws ClassCastException without any
    // missing-view message.
    RelativeLayout root = (RelativeLayout) rootView;
    // With a single required view, the failure path is written inline instead of as a labelled
    // block.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCryptoCurrencyBinding(root);
  }
}
