/*
 * Builds a view binding for the notification-rationale dialog, rooted in a CardView. bind requires
 * closeIcon, notificationDescription and openSettingButton in that order and stores all three. The
 * description is kept as a TextView, so callers can set its text at runtime.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNotificationRationleBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageView closeIcon;

  public final Button openSettingButton;

  public final TextView notificationDescription;

  /**
   * The parameter order differs from the field order: notificationDescription comes before
   * openSettingButton. Callers must pass them in this order, since both are views and a swap of
   * two View-typed arguments is easy to miss.
   */
  public DialogNotificationRationleBinding(CardView rootView, ImageView closeIcon,
      TextView notificationDescription, Button openSettingButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.openSettingButton = openSettingButton;
    this.notificationDescription = notificationDescription;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogNotificationRationleBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_notification_rationle, null, false));
  }

  public static DialogNotificationRationleBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    // Checks follow the constructor's parameter order, so the first missing view named in the
    // exception matches that order.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.notificationDescription;
      TextView notificationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.openSettingButton;
      Button openSettingButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openSettingButton == null) {
        break missingId;
      }

      // Arguments are passed in parameter order, so notificationDescription lands in the third
      // slot and openSettingButton in the fourth.
      return new DialogNotificationRationleBinding((CardView) rootView, closeIcon,
          notificationDescription, openSettingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
