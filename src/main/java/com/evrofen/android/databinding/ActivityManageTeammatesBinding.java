/*
 * Binds the activity_manage_teammates layout: a LinearLayoutCompat root with an accounts
 * RecyclerView, a back icon and a search text field. bind requires four children in order, one of
 * which (the search input layout) is not stored, and casts the root only at the end. The first
 * missing child is reported by resource name through a NullPointerException. inflate inflates the
 * layout detached and delegates to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityManageTeammatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextInputEditText searchEditText;

  /**
   * Stores the views unchecked; bind is the route that guarantees each field is non-null.
   */
  public ActivityManageTeammatesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView accountsRecyclerView, @NonNull ImageView icBack,
      @NonNull TextInputEditText searchEditText) {
    this.rootView = rootView;
    this.accountsRecyclerView = accountsRecyclerView;
    this.icBack = icBack;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageTeammatesBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent, so getRoot() must be attached by the caller.
    return bind(inflater.inflate(R.layout.activity_manage_teammates, null, false));
  }

  @NonNull
  public static ActivityManageTeammatesBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookup order is fixed; if several children are missing, the earliest in this sequence is
      // the one named.
      id = R.id.accountsRecyclerView;
      RecyclerView accountsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(view, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (searchEditText == null) {
        break missingId;
      }

      // searchInputLayout must exist for the bind to succeed, yet only searchEditText is kept.
      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new ActivityManageTeammatesBinding((LinearLayoutCompat) view, accountsRecyclerView,
          icBack, searchEditText);
    }
    // For example, a layout lacking icBack ends here with id equal to R.id.icBack, and the message
    // names that resource.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
