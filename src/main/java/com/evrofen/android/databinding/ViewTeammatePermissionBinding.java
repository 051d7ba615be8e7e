/*
 * Holds references to seven TileCheckbox widgets of a teammate permission layout, one for each
 * permission option. bind takes a view the caller has already inflated and finds each checkbox in
 * a fixed order. It stops at the first absent id with a NullPointerException that names it. No
 * inflate method is offered, so inflating the layout is the caller's job, and the root is kept as
 * a plain View.
 */
package com.evrofen.android.databinding;

import android.view.View;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.TileCheckbox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTeammatePermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot with no cast, so the root may be of any View class.
   */
  public final View rootView;

  public final TileCheckbox adminCheckbox;

  public final TileCheckbox afterSafeCheckbox;

  public final TileCheckbox approveCheckbox;

  public final TileCheckbox depositCheckbox;

  public final TileCheckbox readOnlyCheckbox;

  public final TileCheckbox tradesCheckbox;

  public final TileCheckbox withdrawCheckbox;

  /**
   * Argument order matches the field order; bind passes the checkbox found under
   * R.id.tradesCheckBox as tradesCheckbox.
   */
  public ViewTeammatePermissionBinding(View rootView,
      TileCheckbox adminCheckbox, TileCheckbox afterSafeCheckbox,
      TileCheckbox approveCheckbox, TileCheckbox depositCheckbox,
      TileCheckbox readOnlyCheckbox, TileCheckbox tradesCheckbox,
      TileCheckbox withdrawCheckbox) {
    this.rootView = rootView;
    this.adminCheckbox = adminCheckbox;
    this.afterSafeCheckbox = afterSafeCheckbox;
    this.approveCheckbox = approveCheckbox;
    this.depositCheckbox = depositCheckbox;
    this.readOnlyCheckbox = readOnlyCheckbox;
    this.tradesCheckbox = tradesCheckbox;
    this.withdrawCheckbox = withdrawCheckbox;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each lookup casts to TileCheckbox, so a view under one of these ids that is not a TileCheckbox
   * throws ClassCastException before the remaining ids are checked.
   */
  public static ViewTeammatePermissionBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.adminCheckbox;
      TileCheckbox adminCheckbox = (TileCheckbox) ViewBindings.findChildViewById(rootView, R.id.adminCheckbox);
      if (adminCheckbox == null) {
        break missingId;
      }

      id = R.id.afterSafeCheckbox;
      TileCheckbox afterSafeCheckbox = (TileCheckbox) ViewBindings.findChildViewById(rootView, R.id.afterSafeCheckbox);
      if (afterSafeCheckbox == null) {
        break missingId;
      }

      id = R.id.approveCheckbox;
      TileCheckbox approveCheckbox = (TileCheckbox) ViewBindings.findChildViewById(rootView, R.id.approveCheckbox);
      if (approveCheckbox == null) {
        break missingId;
      }

      id = R.id.depositCheckbox;
      TileCheckbox depositCheckbox = (TileCheckbox) ViewBindings.findChildViewById(rootView, R.id.depositCheckbox);
      if (depositCheckbox == null) {
        break missingId;
      }

      id = R.id.readOnlyCheckbox;
      TileCheckbox readOnlyCheckbox = (TileCheckbox) ViewBindings.findChildViewById(rootView, R.id.readOnlyCheckbox);
      if (readOnlyCheckbox == null) {
        break missingId;
      }

      // The resource id is spelled tradesCheckBox with a capital B while the field is
      // tradesCheckbox, so the layout must declare the id with this exact spelling for the lookup
      // to succeed.
      id = R.id.tradesCheckBox;
      TileCheckbox tradesCheckBox = (TileCheckbox) ViewBindings.findChildViewById(rootView, R.id.tradesCheckBox);
      if (tradesCheckBox == null) {
        break missingId;
      }

      id = R.id.withdrawCheckbox;
      TileCheckbox withdrawCheckbox = (TileCheckbox) ViewBindings.findChildViewById(rootView, R.id.withdrawCheckbox);
      if (withdrawCheckbox == null) {
        break missingId;
      }

      return new ViewTeammatePermissionBinding(rootView, adminCheckbox, afterSafeCheckbox,
          approveCheckbox, depositCheckbox, readOnlyCheckbox, tradesCheckBox, withdrawCheckbox);
    }
    // Example: if adminCheckbox and withdrawCheckbox are both absent, the block exits at the first
    // check with id equal to R.id.adminCheckbox, so only the admin checkbox is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
