/*
 * Binds a transaction row laid out in a RelativeLayout, exposing an action image and text, an
 * address and two amount texts as fields. bind checks seven IDs in order and throws on the first
 * absent one. The two LinearLayouts it also checks, amountLinearLayout and identifierLinearLayout,
 * must exist but are not kept. inflate builds the row detached and passes it to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderTransactionBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final ImageView actionImageView;

  public final TextView actionTextView;

  public final TextView addressTextView;

  /**
   * Bound from R.id.amountDollarTextView, which is checked before the amount container and the
   * plain amount text.
   */
  public final TextView amountDollarTextView;

  public final TextView amountTextView;

  /**
   * The parameter order must match the order bind passes views in; four parameters are TextViews,
   * so swapping two of them would compile but wire the wrong views.
   */
  public ViewHolderTransactionBinding(RelativeLayout rootView, ImageView actionImageView,
      TextView actionTextView, TextView addressTextView, TextView amountDollarTextView,
      TextView amountTextView) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.actionTextView = actionTextView;
    this.addressTextView = addressTextView;
    this.amountDollarTextView = amountDollarTextView;
    this.amountTextView = amountTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderTransactionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionImageView;
      ImageView actionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.actionTextView;
      TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.amountDollarTextView;
      TextView amountDollarTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountDollarTextView == null) {
        break missingId;
      }

      // Kept only as a presence check: a row without this container fails bind even though no
      // field refers to it, and identifierLinearLayout below works the same way.
      id = R.id.amountLinearLayout;
      LinearLayout amountLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountLinearLayout == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.identifierLinearLayout;
      LinearLayout identifierLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (identifierLinearLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after all seven child checks have passed.
      return new ViewHolderTransactionBinding((RelativeLayout) rootView, actionImageView,
          actionTextView, addressTextView, amountDollarTextView, amountTextView);
    }
    // Reached only through a break, with id naming the lookup that returned null, for example
    // R.id.amountTextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderTransactionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_transaction, null, false));
  }
}
