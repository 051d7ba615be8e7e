/*
 * Binds a staking-history row whose only kept view is its LinearLayout root. bind looks up seven
 * child IDs in turn and throws at the first one missing, but none of the found views is stored, so
 * callers that need a child must find it themselves through getRoot.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderStakingHistoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Takes only the root; none of the child views that bind checks can be reached from this object.
   */
  public ViewHolderStakingHistoryBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderStakingHistoryBinding bind(View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still set to the failed lookup; a row
    // lacking only statusTextView reports R.id.statusTextView, because the five earlier checks
    // passed.
    missingId: {
      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      TextView currencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      TextView typeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups pass, so a root of another type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ViewHolderStakingHistoryBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderStakingHistoryBinding inflate(LayoutInflater inflater) {
    // The row is inflated without a parent and left unattached, so the caller must add it to a
    // container.
    return bind(inflater.inflate(R.layout.view_holder_staking_history, null, false));
  }
}
