/*
 * Binds the view_holder_bank_account layout, a RelativeLayout row with an account text and a
 * select button. inflate passes a detached tree to bind, which fetches accountText and then
 * selectButton. It returns a holder only when both are found.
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

public final class ViewHolderBankAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final Button selectButton;

  public ViewHolderBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountText, @NonNull Button selectButton) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_bank_account, null, false));
  }

  @NonNull
  public static ViewHolderBankAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView accountText = ViewBindings.findChildViewById(rootView, id = R.id.accountText);
      if (accountText == null) {
        break missingId;
      }

      // selectButton is typed as Button by this assignment, so a view of another type with this ID
      // fails with ClassCastException here rather than taking the missing-ID path.
      Button selectButton = ViewBindings.findChildViewById(rootView, id = R.id.selectButton);
      if (selectButton == null) {
        break missingId;
      }

      return new ViewHolderBankAccountBinding((RelativeLayout) rootView, accountText, selectButton);
    }
    // Example: a layout lacking selectButton reaches here with id equal to R.id.selectButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
