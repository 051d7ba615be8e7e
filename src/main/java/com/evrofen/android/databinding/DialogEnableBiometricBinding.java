/*
 * Builds a view binding for the enable-biometric dialog, whose root is a CardView. bind requires a
 * close icon and an enable button, checked in that order, and stores both. inflate uses
 * R.layout.dialog_enable_biometric with no parent and does not attach it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogEnableBiometricBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView closeIcon;

  public final Button enableBiometricButton;

  public DialogEnableBiometricBinding(CardView rootView, ImageView closeIcon,
      Button enableBiometricButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.enableBiometricButton = enableBiometricButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogEnableBiometricBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_enable_biometric, null, false));
  }

  public static DialogEnableBiometricBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // closeIcon is looked up first. If it is missing, the exception names it even when
    // enableBiometricButton is missing too.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.enableBiometricButton;
      Button enableBiometricButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (enableBiometricButton == null) {
        break missingId;
      }

      // The CardView cast happens last. A root of another type raises ClassCastException only
      // after both children have been found.
      return new DialogEnableBiometricBinding((CardView) rootView, closeIcon, enableBiometricButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
