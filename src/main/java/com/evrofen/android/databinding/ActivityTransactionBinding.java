/*
 * Binds the transaction history layout to final fields for its empty-state layout, asset filter,
 * two recycler views and two check boxes. inflate builds R.layout.activity_transaction without
 * attaching it and passes the root to bind. bind looks up thirteen ids in order and throws a
 * NullPointerException naming the first missing one. Six of those ids must exist but are not kept
 * as fields, so the binding exposes fewer views than bind requires.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.recyclerview.ReactiveRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTransactionBinding implements ViewBinding {
  public final LinearLayout emptyLinearLayout;

  public final TextView filterAssetTextView;

  public final RelativeLayout filterRelativeLayout;

  public final RecyclerView firstColumnRecyclerView;

  /**
   * Typed as the app's ReactiveRecyclerView, while firstColumnRecyclerView is a plain
   * RecyclerView; bind casts to each of these types, so the layout must declare those classes or
   * subclasses of them.
   */
  public final ReactiveRecyclerView historyRecyclerView;

  public final CheckBox tradesCheckBox;

  public final CheckBox transactionsCheckBox;

  public final RelativeLayout rootLayout;

  /**
   * Stores the root plus seven children and does no lookups or checks, so a direct call can leave
   * fields null.
   */
  public ActivityTransactionBinding(RelativeLayout rootLayout, LinearLayout emptyLinearLayout,
      TextView filterAssetTextView, RelativeLayout filterRelativeLayout,
      RecyclerView firstColumnRecyclerView, ReactiveRecyclerView historyRecyclerView,
      CheckBox tradesCheckBox, CheckBox transactionsCheckBox) {
    this.rootLayout = rootLayout;
    this.emptyLinearLayout = emptyLinearLayout;
    this.filterAssetTextView = filterAssetTextView;
    this.filterRelativeLayout = filterRelativeLayout;
    this.firstColumnRecyclerView = firstColumnRecyclerView;
    this.historyRecyclerView = historyRecyclerView;
    this.tradesCheckBox = tradesCheckBox;
    this.transactionsCheckBox = transactionsCheckBox;
  }

  /**
   * All lookups run before the root is cast, so any missing id is reported first; only a complete
   * layout whose root is not a RelativeLayout ends in ClassCastException.
   */
  public static ActivityTransactionBinding bind(View rootView) {
    int id;
    missingId: {
      // arrowImageView, emptyTextView, filterLabelTextView, headerLinearLayout, showLabelTextView
      // and transactionHorizontalScrollView are checked like the others but dropped after the
      // check.
      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.emptyLinearLayout;
      LinearLayout emptyLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLinearLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.filterAssetTextView;
      TextView filterAssetTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterAssetTextView == null) {
        break missingId;
      }

      id = R.id.filterLabelTextView;
      TextView filterLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterLabelTextView == null) {
        break missingId;
      }

      id = R.id.filterRelativeLayout;
      RelativeLayout filterRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firstColumnRecyclerView;
      RecyclerView firstColumnRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstColumnRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      ReactiveRecyclerView historyRecyclerView = (ReactiveRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.showLabelTextView;
      TextView showLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showLabelTextView == null) {
        break missingId;
      }

      id = R.id.tradesCheckBox;
      CheckBox tradesCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tradesCheckBox == null) {
        break missingId;
      }

      id = R.id.transactionHorizontalScrollView;
      HorizontalScrollView transactionHorizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (transactionHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.transactionsCheckBox;
      CheckBox transactionsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (transactionsCheckBox == null) {
        break missingId;
      }

      // The root is cast inline here rather than kept in a local; the two CheckBox arguments at
      // the end must stay in tradesCheckBox, transactionsCheckBox order to match the constructor.
      return new ActivityTransactionBinding((RelativeLayout) rootView, emptyLinearLayout, filterAssetTextView, filterRelativeLayout, firstColumnRecyclerView, historyRecyclerView, tradesCheckBox, transactionsCheckBox);
    }
    // id names the lookup that broke the block, since each lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityTransactionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_transaction, null, false));
  }

  /**
   * Returns the RelativeLayout that was passed to bind.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
