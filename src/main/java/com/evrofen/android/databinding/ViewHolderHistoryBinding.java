/*
 * Collects the six text views of a view_holder_history row behind one object, so an adapter can
 * fill description, fees, net amount, status and trader fields directly. inflate builds the layout
 * without a parent and hands the root to bind. bind looks up each child by ID in a fixed order and
 * stops at the first one that is absent. The root must be a LinearLayout, because the final
 * constructor call casts it.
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

public final class ViewHolderHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionExtraTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView feesTextView;

  @NonNull
  public final TextView netAmountTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView traderTextView;

  public ViewHolderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionExtraTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView feesTextView, @NonNull TextView netAmountTextView,
      @NonNull TextView statusTextView, @NonNull TextView traderTextView) {
    this.rootView = rootView;
    this.descriptionExtraTextView = descriptionExtraTextView;
    this.descriptionTextView = descriptionTextView;
    this.feesTextView = feesTextView;
    this.netAmountTextView = netAmountTextView;
    this.statusTextView = statusTextView;
    this.traderTextView = traderTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no layout params from the XML, so the RecyclerView or
    // container that attaches it supplies them.
    return bind(inflater.inflate(R.layout.view_holder_history, null, false));
  }

  @NonNull
  public static ViewHolderHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The checks run in field order, so when several views are missing only the first absent one
    // is reported. For example, if both feesTextView and traderTextView are absent, the message
    // names feesTextView, because id still holds that value when the break happens.
    missingId: {
      id = R.id.descriptionExtraTextView;
      TextView descriptionExtraTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionExtraTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.feesTextView;
      TextView feesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feesTextView == null) {
        break missingId;
      }

      id = R.id.netAmountTextView;
      TextView netAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (netAmountTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.traderTextView;
      TextView traderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (traderTextView == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point. The only remaining failure is a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ViewHolderHistoryBinding((LinearLayout) rootView, descriptionExtraTextView,
          descriptionTextView, feesTextView, netAmountTextView, statusTextView, traderTextView);
    }
    // This is reached only through a break, so id is always the ID of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
