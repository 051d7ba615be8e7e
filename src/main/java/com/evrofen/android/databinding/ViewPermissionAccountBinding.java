/*
 * Wraps the view_permission_account layout, a LinearLayoutCompat with five TextView children for
 * the admin, deposit, read-only, trade and withdraw entries. inflate builds it detached and calls
 * bind. bind looks up all five by id in a fixed order and stores each one. The first missing child
 * aborts bind with a NullPointerException that names it.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPermissionAccountBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  /**
   * Taken from the view with id adminText; the other four fields come from ids ending in Text in
   * the same way.
   */
  public final TextView admin;

  public final TextView deposit;

  public final TextView readOnly;

  public final TextView trade;

  public final TextView withdraw;

  /**
   * All five child parameters are TextView, so the argument order alone decides which field
   * receives which view.
   */
  public ViewPermissionAccountBinding(LinearLayoutCompat rootView, TextView admin,
      TextView deposit, TextView readOnly, TextView trade,
      TextView withdraw) {
    this.rootView = rootView;
    this.admin = admin;
    this.deposit = deposit;
    this.readOnly = readOnly;
    this.trade = trade;
    this.withdraw = withdraw;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewPermissionAccountBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_permission_account, null, false);
    return bind(root);
  }

  /**
   * id is set before each search, so after a break it names the child that was absent. adminText
   * is checked first and reported first.
   */
  public static ViewPermissionAccountBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adminText;
      TextView admin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.depositText;
      TextView deposit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deposit == null) {
        break missingId;
      }

      id = R.id.readOnlyText;
      TextView readOnly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readOnly == null) {
        break missingId;
      }

      id = R.id.tradeText;
      TextView trade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.withdrawText;
      TextView withdraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // Reached only when all five were found; the root must be a LinearLayoutCompat or the cast
      // throws.
      return new ViewPermissionAccountBinding((LinearLayoutCompat) rootView, admin, deposit,
          readOnly, trade, withdraw);
    }
    // Turns the failing id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
