/*
 * Binds the view_holder_history_text_cell_history_staking layout, a LinearLayoutCompat holding a
 * single text view with ID text. One inflate variant uses no parent. The other inflates against a
 * given parent and attaches it only on request. Both end in bind, which finds the text view or
 * throws a NullPointerException naming the missing ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderHistoryTextCellHistoryStakingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textView;

  public ViewHolderHistoryTextCellHistoryStakingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHistoryTextCellHistoryStakingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_history_text_cell_history_staking, null,
        false));
  }

  @NonNull
  public static ViewHolderHistoryTextCellHistoryStakingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout_* attributes resolve against it, but attachToRoot
    // is false. This makes the return value the new root rather than the parent, and bind gets the
    // right view.
    View root = inflater.inflate(R.layout.view_holder_history_text_cell_history_staking, parent, false);
    // Attaching is done by hand after inflation. attachToParent true therefore needs a non-null
    // parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHistoryTextCellHistoryStakingBinding bind(@NonNull View rootView) {
    // There is only one required child, so a single null check replaces the labeled block the
    // other bindings use.
    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewHolderHistoryTextCellHistoryStakingBinding((LinearLayoutCompat) rootView,
        textView);
  }
}
