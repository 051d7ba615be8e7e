/*
 * Builds a view binding for the memo fragment. bind requires a cancel button, a done button, a
 * TextInputEditText and its TextInputLayout, checked in that order. Only the LinearLayout root is
 * kept, so the fragment reaches those views through getRoot(). inflate uses R.layout.fragment_memo
 * with no parent.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMemoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public FragmentMemoBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentMemoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_memo, null, false));
  }

  public static FragmentMemoBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The edit text is checked before its enclosing input layout. If both are missing,
      // memoEditText is the id reported.
      id = R.id.memoEditText;
      TextInputEditText memoEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (memoEditText == null) {
        break missingId;
      }

      // A view with this id that is not a TextInputLayout fails at this cast with
      // ClassCastException, before the null check runs.
      id = R.id.memoInputLayout;
      TextInputLayout memoInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (memoInputLayout == null) {
        break missingId;
      }

      // Because only the root is stored, all four lookups serve purely as presence checks.
      return new FragmentMemoBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
