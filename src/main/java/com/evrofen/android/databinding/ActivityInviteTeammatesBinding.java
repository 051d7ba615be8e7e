/*
 * Binds the activity_invite_teammates layout, a LinearLayoutCompat holding a teammate input field
 * and its layout, a back icon, the app's TeammatePermissionView and a send button. bind looks up
 * the five children in order and casts the root last. It keeps every child it finds, so the
 * binding exposes all required views. When a lookup returns null, the checks stop and the id is
 * reported through a NullPointerException carrying the resource name. inflate inflates without a
 * parent and delegates to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInviteTeammatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText addTeammateEditText;

  @NonNull
  public final TextInputLayout addTeammateInputLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TeammatePermissionView permissionView;

  @NonNull
  public final Button sendInviteButton;

  /**
   * Stores all six views unchecked, in the same order as the fields; bind is the path that
   * guarantees each is non-null.
   */
  public ActivityInviteTeammatesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText addTeammateEditText,
      @NonNull TextInputLayout addTeammateInputLayout, @NonNull ImageView icBack,
      @NonNull TeammatePermissionView permissionView, @NonNull Button sendInviteButton) {
    this.rootView = rootView;
    this.addTeammateEditText = addTeammateEditText;
    this.addTeammateInputLayout = addTeammateInputLayout;
    this.icBack = icBack;
    this.permissionView = permissionView;
    this.sendInviteButton = sendInviteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteTeammatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the tree is inflated detached, getRoot() must be attached by the caller.
    return bind(inflater.inflate(R.layout.activity_invite_teammates, null, false));
  }

  @NonNull
  public static ActivityInviteTeammatesBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both the edit
      // text and icBack absent, only addTeammateEditText is named.
      id = R.id.addTeammateEditText;
      TextInputEditText addTeammateEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (addTeammateEditText == null) {
        break missingId;
      }

      id = R.id.addTeammateInputLayout;
      TextInputLayout addTeammateInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (addTeammateInputLayout == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.permissionView;
      // findChildViewById matches only by id. A view of another class under permissionView passes
      // the null check's path but throws ClassCastException at this cast.
      TeammatePermissionView permissionView = (TeammatePermissionView) ViewBindings.findChildViewById(view, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.sendInviteButton;
      Button sendInviteButton = (Button) ViewBindings.findChildViewById(view, id);
      if (sendInviteButton == null) {
        break missingId;
      }

      // The root cast comes after every child was found, so a non-LinearLayoutCompat root throws
      // ClassCastException only once all five lookups have succeeded.
      return new ActivityInviteTeammatesBinding((LinearLayoutCompat) view, addTeammateEditText,
          addTeammateInputLayout, icBack, permissionView, sendInviteButton);
    }
    // id holds the failing lookup's id; getResourceName turns it into the package:id/entry form
    // used in the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
