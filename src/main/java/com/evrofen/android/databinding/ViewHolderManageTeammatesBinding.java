/*
 * Gives an adapter row for one teammate typed access to eight views of
 * view_holder_manage_teammates. These are delete and update text views, email and name text views,
 * an icon, a nested LinearLayoutCompat container and two custom permission views. inflate creates
 * the layout without a parent and calls bind. bind resolves the children one by one in declaration
 * order and stops at the first missing ID. Along with the root cast, the casts in bind require
 * each ID to name a view of the matching class, including the app's own PermissionAccountView and
 * TeammatePermissionView types.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.account.manage.TeammatePermissionView;
import com.evrofen.android.app.feature.main.account.manage.manage.PermissionAccountView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderManageTeammatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView deleteTeammateTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  /**
   * A LinearLayoutCompat found below the root. It is separate from rootView, even though both have
   * the same type.
   */
  @NonNull
  public final LinearLayoutCompat permissionContainer;

  @NonNull
  public final PermissionAccountView permissionView;

  @NonNull
  public final TeammatePermissionView teammatePermissionView;

  @NonNull
  public final TextView updateTeammateTextView;

  public ViewHolderManageTeammatesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView deleteTeammateTextView, @NonNull TextView emailTextView,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView,
      @NonNull LinearLayoutCompat permissionContainer,
      @NonNull PermissionAccountView permissionView,
      @NonNull TeammatePermissionView teammatePermissionView,
      @NonNull TextView updateTeammateTextView) {
    this.rootView = rootView;
    this.deleteTeammateTextView = deleteTeammateTextView;
    this.emailTextView = emailTextView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.permissionContainer = permissionContainer;
    this.permissionView = permissionView;
    this.teammatePermissionView = teammatePermissionView;
    this.updateTeammateTextView = updateTeammateTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderManageTeammatesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_manage_teammates, null, false));
  }

  @NonNull
  public static ViewHolderManageTeammatesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // There are eight ordered lookups. Whichever of them fails first determines the ID in the
    // error message. For example, if nameTextView and permissionView are both absent, nameTextView
    // is reported, because it is checked fourth and permissionView sixth.
    missingId: {
      id = R.id.deleteTeammateTextView;
      TextView deleteTeammateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteTeammateTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.permissionContainer;
      // The cast throws a ClassCastException, not the missing-ID NullPointerException, if a view
      // with this ID exists but is not a LinearLayoutCompat.
      LinearLayoutCompat permissionContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.permissionView;
      // The layout must declare PermissionAccountView, or a subclass of it, for this ID. Any other
      // view type passes the null check and then fails the cast.
      PermissionAccountView permissionView = (PermissionAccountView) ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.teammatePermissionView;
      // The same type rule applies here with TeammatePermissionView.
      TeammatePermissionView teammatePermissionView = (TeammatePermissionView) ViewBindings.findChildViewById(rootView, id);
      if (teammatePermissionView == null) {
        break missingId;
      }

      id = R.id.updateTeammateTextView;
      TextView updateTeammateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTeammateTextView == null) {
        break missingId;
      }

      // The root is cast last, after all eight children are found. A non-LinearLayoutCompat root
      // is therefore reported only when every child is present.
      return new ViewHolderManageTeammatesBinding((LinearLayoutCompat) rootView,
          deleteTeammateTextView, emailTextView, iconImageView, nameTextView, permissionContainer,
          permissionView, teammatePermissionView, updateTeammateTextView);
    }
    // Reached only after a break, so id names the first child that was not found in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
