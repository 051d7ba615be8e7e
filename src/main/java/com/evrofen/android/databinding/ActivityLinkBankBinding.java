/*
 * Binds the activity_link_bank layout, exposing the RelativeLayout root and two LinearLayout
 * sections: bank details and link. bind checks three children in order and casts the root only
 * after they are all found. The first missing child is named in a NullPointerException. inflate
 * inflates the tree without a parent and passes it to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLinkBankBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bankDetailsLinearLayout;

  @NonNull
  public final LinearLayout linkLinearLayout;

  /**
   * Both LinearLayout parameters share a type, so swapping bankDetailsLinearLayout and
   * linkLinearLayout would compile; bind passes them in declaration order.
   */
  public ActivityLinkBankBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bankDetailsLinearLayout, @NonNull LinearLayout linkLinearLayout) {
    this.rootView = rootView;
    this.bankDetailsLinearLayout = bankDetailsLinearLayout;
    this.linkLinearLayout = linkLinearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkBankBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_link_bank, null, false));
  }

  @NonNull
  public static ActivityLinkBankBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, which keeps id matching the child whose check
      // fails.
      id = R.id.bankDetailsLinearLayout;
      LinearLayout bankDetailsLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (bankDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.linkLinearLayout;
      LinearLayout linkLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (linkLinearLayout == null) {
        break missingId;
      }

      // logoImageView must be present to bind but is not stored in the binding.
      id = R.id.logoImageView;
      ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(view, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a RelativeLayout throws ClassCastException
      // only after all three children were found.
      return new ActivityLinkBankBinding((RelativeLayout) view, bankDetailsLinearLayout,
          linkLinearLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
