/*
 * Binds the activity_usd_wire_deposit layout and exposes its bank-account text, done button and
 * instruction list. inflate builds the tree detached, and bind checks six child ids in order
 * before it either constructs the binding or throws with the resource name of the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUsdWireDepositBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bankAccountTextView;

  @NonNull
  public final Button doneButton;

  /**
   * The list of instructions; this binding only holds the reference and does not set an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView instructionRecyclerView;

  public ActivityUsdWireDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankAccountTextView, @NonNull Button doneButton,
      @NonNull RecyclerView instructionRecyclerView) {
    this.rootView = rootView;
    this.bankAccountTextView = bankAccountTextView;
    this.doneButton = doneButton;
    this.instructionRecyclerView = instructionRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsdWireDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller must attach getRoot() before the views are shown.
    return bind(inflater.inflate(R.layout.activity_usd_wire_deposit, null, false));
  }

  @NonNull
  public static ActivityUsdWireDepositBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bankAccountTextView;
      TextView bankAccountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTextView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.instructionRecyclerView;
      RecyclerView instructionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (instructionRecyclerView == null) {
        break missingId;
      }

      id = R.id.toLinearLayout;
      LinearLayout toLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toLinearLayout == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout runs only after all six checks pass.
      return new ActivityUsdWireDepositBinding((RelativeLayout) rootView, bankAccountTextView,
          doneButton, instructionRecyclerView);
    }
    // Example: if instructionRecyclerView is missing, the first four checks pass, id holds
    // R.id.instructionRecyclerView, and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
