/*
 * Binds the deposit send layout, which shows an address label and address text, a QR image,
 * instruction text, and copy and done buttons under a RelativeLayout root. inflate creates the
 * tree without a parent and calls bind. bind looks up each required id under the root and either
 * builds the binding or throws a NullPointerException naming the first missing id. getRoot returns
 * that root.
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

public final class ActivityDepositSendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addressLabelText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final ImageView qrImage;

  /**
   * Arguments follow the field order. Only references are stored, so the binding reflects whatever
   * later changes are made to these views.
   */
  public ActivityDepositSendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressLabelText, @NonNull TextView addressText, @NonNull Button copyButton,
      @NonNull Button doneButton, @NonNull TextView instructionText, @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.addressLabelText = addressLabelText;
    this.addressText = addressText;
    this.copyButton = copyButton;
    this.doneButton = doneButton;
    this.instructionText = instructionText;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false leaves the tree detached, so placing getRoot() on screen
    // is the caller's job.
    return bind(inflater.inflate(R.layout.activity_deposit_send, null, false));
  }

  @NonNull
  public static ActivityDepositSendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break jumps to the throw with id holding the failed lookup. The return runs only after all
    // six child lookups succeed.
    missingId: {
      id = R.id.addressLabelTextView;
      TextView addressLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLabelText == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // Cast after the two address lookups, so a missing addressLabelTextView or addressTextView
      // is reported before a wrong root type.
      RelativeLayout assetDeposit = (RelativeLayout) rootView;

      id = R.id.copyButton;
      Button copyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      // Last lookup. If it fails, the message names the QR image's id even though every earlier
      // view was found.
      id = R.id.qrImageView;
      ImageView qrImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      return new ActivityDepositSendBinding(assetDeposit, addressLabelText, addressText,
          copyButton, doneButton, instructionText, qrImage);
    }
    // getResourceName turns the int id into its package:type/entry name, giving the maintainer the
    // layout id to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
