/*
 * Gives typed access to the views of the activity_withdraw_recipient layout: the address field (a
 * DrawableEditText) and its TextInputLayout, the amount text, the note field and the preview-send
 * button. inflate builds the layout with no parent and passes the root to bind. bind requires six
 * child IDs in order and casts the root to RelativeLayout after the third. A missing child makes
 * bind throw a NullPointerException naming the first absent ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.widget.edittext.drawable.DrawableEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWithdrawRecipientBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * The view under R.id.addressEditText is cast to DrawableEditText, so the layout must use that
   * type or a subclass there, or bind throws ClassCastException.
   */
  public final DrawableEditText addressEditText;

  public final TextInputLayout addressTextInputLayout;

  public final TextView amountTextView;

  public final TextInputEditText noteEditText;

  public final Button previewSendButton;

  public ActivityWithdrawRecipientBinding(RelativeLayout rootView,
      DrawableEditText addressEditText,
      TextInputLayout addressTextInputLayout, TextView amountTextView,
      TextInputEditText noteEditText, Button previewSendButton) {
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressTextInputLayout = addressTextInputLayout;
    this.amountTextView = amountTextView;
    this.noteEditText = noteEditText;
    this.previewSendButton = previewSendButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWithdrawRecipientBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_withdraw_recipient, null, false));
  }

  public static ActivityWithdrawRecipientBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups stop at the first null, and id then holds that view's ID. With noteEditText missing,
    // for example, id stays R.id.noteEditText and the last two checks are skipped.
    missingId: {
      id = R.id.addressEditText;
      DrawableEditText addressEditText = (DrawableEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressTextInputLayout;
      TextInputLayout addressTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressTextInputLayout == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // The root is cast only after the first three children are found. A wrong-typed root with
      // one of those three missing reports the missing view instead of a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.noteEditText;
      TextInputEditText noteEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteTextInputLayout;
      TextInputLayout noteTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
        break missingId;
      }

      id = R.id.previewSendButton;
      Button previewSendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (previewSendButton == null) {
        break missingId;
      }

      // All six IDs have been found. noteTextInputLayout must exist for bind to succeed, but it is
      // not passed on, while the address layout is.
      return new ActivityWithdrawRecipientBinding(root, addressEditText,
          addressTextInputLayout, amountTextView, noteEditText, previewSendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package:type/entry name that getResourceName gives for id, such as one
    // ending in :id/previewSendButton when that last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
