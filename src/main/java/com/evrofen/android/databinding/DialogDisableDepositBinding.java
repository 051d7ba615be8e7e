/*
 * Builds a view binding for the disable-deposit dialog. It requires body, contact and title views
 * but keeps only contactButton and the LinearLayout root. Two inflate overloads feed the same
 * bind. The second one inflates against a parent so that the root's layout params are resolved,
 * and it can optionally attach the root to that parent.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDisableDepositBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final Button contactButton;

  public DialogDisableDepositBinding(LinearLayout rootView,
      Button contactButton) {
    this.rootView = rootView;
    this.contactButton = contactButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogDisableDepositBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_disable_deposit, null, false));
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. With
   * false, parent is used only for resolving layout params.
   */
  public static DialogDisableDepositBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView separately keeps the freshly inflated root as the
    // value bound below. With attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_disable_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  public static DialogDisableDepositBinding bind(View rootView) {
    // Reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.contactButton;
      Button contactButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // As in the ACH dialog, only contactButton is stored; the other two views are required but
      // dropped.
      return new DialogDisableDepositBinding((LinearLayout) rootView, contactButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
