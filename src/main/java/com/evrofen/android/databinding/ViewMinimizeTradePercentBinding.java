/*
 * Binds an already-inflated view to its five percentage text views. bind looks up each ID in turn,
 * stores all five with the root, and throws on the first one that is missing. No inflate method
 * exists, so callers must inflate or obtain the hierarchy themselves and pass its root to bind.
 */
package com.evrofen.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the other bindings, the root is typed as a plain View and bind does not cast it, so any
 * view class can serve as the root.
 */
public final class ViewMinimizeTradePercentBinding implements ViewBinding {
  public final View rootView;

  public final TextView fiftyPercentTextView;

  public final TextView maxPercentTextView;

  public final TextView seventyFivePercentTextView;

  public final TextView tenPercentTextView;

  public final TextView twentyFivePercentTextView;

  /**
   * Stores the arguments without checks; references are only guaranteed non-null when built
   * through bind.
   */
  public ViewMinimizeTradePercentBinding(View rootView,
      TextView fiftyPercentTextView, TextView maxPercentTextView,
      TextView seventyFivePercentTextView, TextView tenPercentTextView,
      TextView twentyFivePercentTextView) {
    this.rootView = rootView;
    this.fiftyPercentTextView = fiftyPercentTextView;
    this.maxPercentTextView = maxPercentTextView;
    this.seventyFivePercentTextView = seventyFivePercentTextView;
    this.tenPercentTextView = tenPercentTextView;
    this.twentyFivePercentTextView = twentyFivePercentTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Every view looked up here is stored, so the binding's fields match the layout's required IDs
   * one to one.
   */
  public static ViewMinimizeTradePercentBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order; if fiftyPercentTextView and tenPercentTextView are both
      // missing, the exception names fiftyPercentTextView.
      id = R.id.fiftyPercentTextView;
      TextView fiftyPercentTextView = ViewBindings.findChildViewById(rootView, R.id.fiftyPercentTextView);
      if (fiftyPercentTextView == null) {
        break missingId;
      }

      id = R.id.maxPercentTextView;
      TextView maxPercentTextView = ViewBindings.findChildViewById(rootView, R.id.maxPercentTextView);
      if (maxPercentTextView == null) {
        break missingId;
      }

      id = R.id.seventyFivePercentTextView;
      TextView seventyFivePercentTextView = ViewBindings.findChildViewById(rootView, R.id.seventyFivePercentTextView);
      if (seventyFivePercentTextView == null) {
        break missingId;
      }

      id = R.id.tenPercentTextView;
      TextView tenPercentTextView = ViewBindings.findChildViewById(rootView, R.id.tenPercentTextView);
      if (tenPercentTextView == null) {
        break missingId;
      }

      id = R.id.twentyFivePercentTextView;
      TextView twentyFivePercentTextView = ViewBindings.findChildViewById(rootView, R.id.twentyFivePercentTextView);
      if (twentyFivePercentTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView is passed through unchanged, with no
      // cast.
      return new ViewMinimizeTradePercentBinding(rootView, fiftyPercentTextView, maxPercentTextView,
          seventyFivePercentTextView, tenPercentTextView, twentyFivePercentTextView);
    }
    // The message carries the full resource name, for example
    // "com.evrofen.android:id/maxPercentTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
