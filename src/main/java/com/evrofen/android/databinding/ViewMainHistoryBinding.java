/*
 * Binds the view_main_history layout to typed view references. inflate builds the layout with no
 * parent and passes its root to bind. bind looks up each required child ID in a fixed order and
 * returns a binding holding the root and two recycler views, or throws naming the first ID it
 * could not find. The binding holds only final references, so the caller owns the inflated
 * hierarchy and must attach getRoot() to a container itself.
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

/**
 * Every field is final and set once in the constructor, and is read directly rather than through
 * getters.
 */
public final class ViewMainHistoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class; getRoot hands it
   * out as a plain View.
   */
  public final RelativeLayout rootView;

  public final RecyclerView firstColumnRecyclerView;

  public final ReactiveRecyclerView historyRecyclerView;

  /**
   * Stores the references without checking them, so only bind guarantees they are non-null and
   * come from one hierarchy.
   */
  public ViewMainHistoryBinding(RelativeLayout rootView,
      RecyclerView firstColumnRecyclerView,
      ReactiveRecyclerView historyRecyclerView) {
    this.rootView = rootView;
    this.firstColumnRecyclerView = firstColumnRecyclerView;
    this.historyRecyclerView = historyRecyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false makes inflate return the layout's own root, unattached.
   */
  public static ViewMainHistoryBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_main_history, null, false));
  }

  /**
   * The checks run in the order written, so if both arrowImageView and tradesCheckBox are absent,
   * the exception names arrowImageView.
   */
  public static ViewMainHistoryBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Eleven of the thirteen looked-up views, this one included, are only checked for presence
      // and not stored, yet taking any of them out of the layout still makes bind throw.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, R.id.arrowImageView);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.emptyLinearLayout;
      LinearLayout emptyLinearLayout = ViewBindings.findChildViewById(rootView, R.id.emptyLinearLayout);
      if (emptyLinearLayout == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, R.id.emptyTextView);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.filterAssetTextView;
      TextView filterAssetTextView = ViewBindings.findChildViewById(rootView, R.id.filterAssetTextView);
      if (filterAssetTextView == null) {
        break missingId;
      }

      id = R.id.filterLabelTextView;
      TextView filterLabelTextView = ViewBindings.findChildViewById(rootView, R.id.filterLabelTextView);
      if (filterLabelTextView == null) {
        break missingId;
      }

      id = R.id.filterRelativeLayout;
      RelativeLayout filterRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.filterRelativeLayout);
      if (filterRelativeLayout == null) {
        break missingId;
      }

      id = R.id.firstColumnRecyclerView;
      RecyclerView firstColumnRecyclerView = ViewBindings.findChildViewById(rootView, R.id.firstColumnRecyclerView);
      if (firstColumnRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, R.id.headerLinearLayout);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      // The lookup is generic, so the assignment casts to the declared type and throws
      // ClassCastException if the layout's view is of another class.
      ReactiveRecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, R.id.historyRecyclerView);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.showLabelTextView;
      TextView showLabelTextView = ViewBindings.findChildViewById(rootView, R.id.showLabelTextView);
      if (showLabelTextView == null) {
        break missingId;
      }

      id = R.id.tradesCheckBox;
      CheckBox tradesCheckBox = ViewBindings.findChildViewById(rootView, R.id.tradesCheckBox);
      if (tradesCheckBox == null) {
        break missingId;
      }

      id = R.id.transactionHorizontalScrollView;
      HorizontalScrollView transactionHorizontalScrollView = ViewBindings.findChildViewById(rootView, R.id.transactionHorizontalScrollView);
      if (transactionHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.transactionsCheckBox;
      CheckBox transactionsCheckBox = ViewBindings.findChildViewById(rootView, R.id.transactionsCheckBox);
      if (transactionsCheckBox == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ViewMainHistoryBinding((RelativeLayout) rootView, firstColumnRecyclerView,
          historyRecyclerView);
    }
    // getResourceName gives the full name, for example "com.evrofen.android:id/tradesCheckBox", so
    // the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
