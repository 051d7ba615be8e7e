/*
 * Wraps the two-factor setup screen's view tree so that callers reach its widgets through typed
 * final fields instead of repeated lookups. A caller either calls inflate, which builds the layout
 * with no parent and hands it to bind, or calls bind directly on a tree it already has. bind looks
 * up six child ids in a fixed order and throws on the first one that is absent. Five of the found
 * views become fields, while the text input layout is only checked for presence. The root must be
 * a LinearLayout, because bind casts it when it builds the result.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingTwoFactorAuthenticationBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns this same object, and every other field is a descendant of
   * it found by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final TextView downloadAppSubtitleTextView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView qrCodeTextView;

  @NonNull
  public final Button verifyButton;

  public ActivitySettingTwoFactorAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText codeEditText, @NonNull TextView downloadAppSubtitleTextView,
      @NonNull ImageView qrCodeImageView, @NonNull TextView qrCodeTextView,
      @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.downloadAppSubtitleTextView = downloadAppSubtitleTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.qrCodeTextView = qrCodeTextView;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingTwoFactorAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and any
    // layout_ attributes on that root have no parent to be resolved against.
    return bind(inflater.inflate(R.layout.activity_setting_two_factor_authentication, null, false));
  }

  @NonNull
  public static ActivitySettingTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the absent view; if
    // only codeTextInputLayout is missing, id holds R.id.codeTextInputLayout when control leaves
    // the block.
    missingId: {
      id = R.id.codeEditText;
      TextInputEditText codeEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      // Required even though no field keeps it: if it is absent, bind still throws.
      id = R.id.codeTextInputLayout;
      TextInputLayout codeTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (codeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.downloadAppSubtitleTextView;
      TextView downloadAppSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadAppSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeTextView;
      TextView qrCodeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTextView == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The root is cast only after all six views are found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ActivitySettingTwoFactorAuthenticationBinding((LinearLayout) rootView,
          codeEditText, downloadAppSubtitleTextView, qrCodeImageView, qrCodeTextView, verifyButton);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
