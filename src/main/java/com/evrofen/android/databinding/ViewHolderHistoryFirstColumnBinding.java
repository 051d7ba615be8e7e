/*
 * Binds the view_holder_history_first_column layout to an action text view and a withdraw-date
 * text view under a LinearLayout root. inflate inflates the layout without a parent and delegates
 * to bind. bind resolves each child in order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderHistoryFirstColumnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView withdrawDateTextView;

  public ViewHolderHistoryFirstColumnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextView, @NonNull TextView withdrawDateTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.withdrawDateTextView = withdrawDateTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHistoryFirstColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_history_first_column, null, false));
  }

  @NonNull
  public static ViewHolderHistoryFirstColumnBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it points at the child that could not
    // be found. If actionTextView is absent, withdrawDateTextView is never looked up.
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.withdrawDateTextView;
      TextView withdrawDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawDateTextView == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a LinearLayout. Otherwise a
      // ClassCastException is thrown even though both children were found.
      return new ViewHolderHistoryFirstColumnBinding((LinearLayout) rootView, actionTextView,
          withdrawDateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
