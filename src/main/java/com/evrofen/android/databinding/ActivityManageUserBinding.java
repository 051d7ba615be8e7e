/*
 * Binds the activity_manage_user layout: a LinearLayoutCompat root holding a back icon and two of
 * the app's ListTileView rows, one for inviting teammates and one for managing them. bind looks up
 * the three children in order, keeps all of them and casts the root last. A missing child stops
 * the checks and is named in a NullPointerException. inflate inflates the layout detached and
 * calls bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.ListTileView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityManageUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ListTileView inviteTeammatesLineView;

  @NonNull
  public final ListTileView manageTeammatesLineView;

  /**
   * The two ListTileView parameters share a type, so swapping them would compile. bind passes the
   * invite row before the manage row.
   */
  public ActivityManageUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView icBack, @NonNull ListTileView inviteTeammatesLineView,
      @NonNull ListTileView manageTeammatesLineView) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.inviteTeammatesLineView = inviteTeammatesLineView;
    this.manageTeammatesLineView = manageTeammatesLineView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree stays unattached, so getRoot() has to be attached by the caller.
    return bind(inflater.inflate(R.layout.activity_manage_user, null, false));
  }

  @NonNull
  public static ActivityManageUserBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.inviteTeammatesLineView;
      // findChildViewById matches by id alone; a view of another class under this id passes the
      // lookup but throws ClassCastException at this cast.
      ListTileView inviteTeammatesLineView = (ListTileView) ViewBindings.findChildViewById(view, id);
      if (inviteTeammatesLineView == null) {
        break missingId;
      }

      id = R.id.manageTeammatesLineView;
      ListTileView manageTeammatesLineView = (ListTileView) ViewBindings.findChildViewById(view, id);
      if (manageTeammatesLineView == null) {
        break missingId;
      }

      // The root cast runs only after all three children were found, so a wrong root type surfaces
      // as ClassCastException after the lookups.
      return new ActivityManageUserBinding((LinearLayoutCompat) view, icBack, inviteTeammatesLineView, manageTeammatesLineView);
    }
    // id matches the failing lookup, e.g. R.id.manageTeammatesLineView when only that row is
    // missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
