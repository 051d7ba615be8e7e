/*
 * Binds the activity_verify_bank_deposit layout and gives typed access to the bank account text,
 * the first and second deposit inputs, a subtitle and the verify button. inflate makes an
 * unattached tree and passes it to bind. bind looks up all five ids in order and either constructs
 * the binding or throws a NullPointerException naming the first absent one. Every view it checks
 * is also stored, so no required view is hidden from callers.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyBankDepositBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bankAccountTextView;

  /**
   * bind checks firstDepositEditText before secondDepositEditText, so when both are missing the
   * exception names the first.
   */
  @NonNull
  public final TextInputEditText firstDepositEditText;

  @NonNull
  public final TextInputEditText secondDepositEditText;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final Button verifyButton;

  /**
   * Assignments only; the positional order must match the call at the end of bind.
   */
  public ActivityVerifyBankDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankAccountTextView, @NonNull TextInputEditText firstDepositEditText,
      @NonNull TextInputEditText secondDepositEditText, @NonNull TextView subtitleTextView,
      @NonNull Button verifyButton) {
    this.rootView = rootView;
    this.bankAccountTextView = bankAccountTextView;
    this.firstDepositEditText = firstDepositEditText;
    this.secondDepositEditText = secondDepositEditText;
    this.subtitleTextView = subtitleTextView;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBankDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created with a null parent and not attached, so the caller must place getRoot()
    // in a window or container.
    return bind(inflater.inflate(R.layout.activity_verify_bank_deposit, null, false));
  }

  @NonNull
  public static ActivityVerifyBankDepositBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view that was not found and breaks to the throw.
    missingId: {
      id = R.id.bankAccountTextView;
      TextView bankAccountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTextView == null) {
        break missingId;
      }

      id = R.id.firstDepositEditText;
      TextInputEditText firstDepositEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstDepositEditText == null) {
        break missingId;
      }

      id = R.id.secondDepositEditText;
      TextInputEditText secondDepositEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondDepositEditText == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      Button verifyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type is reported only after all five
      // views were found.
      return new ActivityVerifyBankDepositBinding((RelativeLayout) rootView, bankAccountTextView,
          firstDepositEditText, secondDepositEditText, subtitleTextView, verifyButton);
    }
    // The message names the first absent view, e.g. com.evrofen.android:id/secondDepositEditText when
    // only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
