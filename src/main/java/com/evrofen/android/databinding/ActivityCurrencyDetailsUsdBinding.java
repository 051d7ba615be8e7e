/*
 * Binds the views of the USD balance details layout: dollar and plain amount texts, deposit and
 * withdraw buttons, an empty-state text and a history list. inflate creates the tree without a
 * parent and passes its root to bind. bind looks up each required id in turn, throws a
 * NullPointerException naming the first one it cannot find, and otherwise hands the found views to
 * the constructor. getRoot returns that same RelativeLayout root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.recyclerview.ReactiveRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCurrencyDetailsUsdBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to that type and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountDollarText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Button depositButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ReactiveRecyclerView historyRecycler;

  @NonNull
  public final Button withdrawButton;

  /**
   * Stores references only. bind is what guarantees every argument is present and from one tree.
   */
  public ActivityCurrencyDetailsUsdBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountDollarText, @NonNull TextView amountText,
      @NonNull Button depositButton, @NonNull TextView emptyText,
      @NonNull ReactiveRecyclerView historyRecycler, @NonNull Button withdrawButton) {
    this.rootView = rootView;
    this.amountDollarText = amountDollarText;
    this.amountText = amountText;
    this.depositButton = depositButton;
    this.emptyText = emptyText;
    this.historyRecycler = historyRecycler;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyDetailsUsdBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the caller places getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_currency_details_usd, null, false));
  }

  @NonNull
  public static ActivityCurrencyDetailsUsdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each break jumps to the throw with id set to the lookup that failed. Falling through to the
    // return means all eight lookups succeeded.
    missingId: {
      id = R.id.amountDollarTextView;
      TextView amountDollarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountDollarText == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // bottomLinearLayout, headerLinearLayout and historyLabelTextView are required here but are
      // not passed to the constructor, so no field exposes them.
      id = R.id.bottomLinearLayout;
      LinearLayout bottomLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      // Cast after the first three lookups. A wrong root type is reported only if
      // amountDollarTextView, amountTextView and bottomLinearLayout are all present.
      RelativeLayout balanceDetails = (RelativeLayout) rootView;

      id = R.id.depositButton;
      Button depositButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (depositButton == null) {
        break missingId;
      }

      // This layout binds its empty state as a TextView found under emptyTextView. The details
      // layout above binds an emptyLinearLayout instead.
      id = R.id.emptyTextView;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.historyLabelTextView;
      TextView historyLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyLabelTextView == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      ReactiveRecyclerView historyRecycler = (ReactiveRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      Button withdrawButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      return new ActivityCurrencyDetailsUsdBinding(balanceDetails, amountDollarText, amountText,
          depositButton, emptyText, historyRecycler, withdrawButton);
    }
    // Example: if withdrawButton is missing, id is R.id.withdrawButton here, and getResourceName
    // supplies its entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
