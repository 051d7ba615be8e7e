/*
 * Binds the view_holder_account_name layout. inflate creates the tree and passes it to bind, which
 * finds the AccountNameView child and keeps it with the root. A missing child ends in a
 * NullPointerException naming the resource, so a binding object holds only non-null views.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.account.switchaccount.AccountNameView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderAccountNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AccountNameView accountNameView;

  public ViewHolderAccountNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AccountNameView accountNameView) {
    this.rootView = rootView;
    this.accountNameView = accountNameView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the root's
    // layout_ attributes are not applied when it is created.
    return bind(inflater.inflate(R.layout.view_holder_account_name, null, false));
  }

  @NonNull
  public static ViewHolderAccountNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AccountNameView accountNameView = ViewBindings.findChildViewById(rootView, id = R.id.accountNameView);
      if (accountNameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ViewHolderAccountNameBinding((LinearLayoutCompat) rootView, accountNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
