/*
 * Holds seven TextViews of a trade percent selector layout, each named after the share it shows,
 * plus a max option. bind works on a view the caller has already inflated, since no inflate method
 * is offered. It resolves the TextViews by resource id in the alphabetical order of their names,
 * not by percentage. The first absent id stops the lookups and is reported in a
 * NullPointerException; otherwise all seven go to the constructor with the root, uncast.
 */
package com.evrofen.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradePercentBinding implements ViewBinding {
  public final View rootView;

  public final TextView fiftyPercentTextView;

  public final TextView fivePercentTextView;

  public final TextView maxPercentTextView;

  public final TextView seventyFivePercentTextView;

  public final TextView tenPercentTextView;

  public final TextView twentyFivePercentTextView;

  public final TextView twoPercentTextView;

  /**
   * Parameters follow the alphabetical field order, not the numeric order of the percentages:
   * fifty, five, max, seventy-five, ten, twenty-five, two. Positional arguments must therefore be
   * matched by name.
   */
  public ViewTradePercentBinding(View rootView,
      TextView fiftyPercentTextView, TextView fivePercentTextView,
      TextView maxPercentTextView, TextView seventyFivePercentTextView,
      TextView tenPercentTextView, TextView twentyFivePercentTextView,
      TextView twoPercentTextView) {
    this.rootView = rootView;
    this.fiftyPercentTextView = fiftyPercentTextView;
    this.fivePercentTextView = fivePercentTextView;
    this.maxPercentTextView = maxPercentTextView;
    this.seventyFivePercentTextView = seventyFivePercentTextView;
    this.tenPercentTextView = tenPercentTextView;
    this.twentyFivePercentTextView = twentyFivePercentTextView;
    this.twoPercentTextView = twoPercentTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Every child must exist and none of the seven is optional, so a layout without one of these ids
   * cannot be bound here.
   */
  public static ViewTradePercentBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Example: if fivePercentTextView and twoPercentTextView are both absent, the check for five
      // comes second and ends the block with id equal to R.id.fivePercentTextView, so the
      // two-percent view is never looked up.
      id = R.id.fiftyPercentTextView;
      TextView fiftyPercentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.fiftyPercentTextView);
      if (fiftyPercentTextView == null) {
        break missingId;
      }

      id = R.id.fivePercentTextView;
      TextView fivePercentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.fivePercentTextView);
      if (fivePercentTextView == null) {
        break missingId;
      }

      id = R.id.maxPercentTextView;
      TextView maxPercentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.maxPercentTextView);
      if (maxPercentTextView == null) {
        break missingId;
      }

      id = R.id.seventyFivePercentTextView;
      TextView seventyFivePercentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.seventyFivePercentTextView);
      if (seventyFivePercentTextView == null) {
        break missingId;
      }

      id = R.id.tenPercentTextView;
      TextView tenPercentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tenPercentTextView);
      if (tenPercentTextView == null) {
        break missingId;
      }

      id = R.id.twentyFivePercentTextView;
      TextView twentyFivePercentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.twentyFivePercentTextView);
      if (twentyFivePercentTextView == null) {
        break missingId;
      }

      id = R.id.twoPercentTextView;
      TextView twoPercentTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.twoPercentTextView);
      if (twoPercentTextView == null) {
        break missingId;
      }

      return new ViewTradePercentBinding(rootView, fiftyPercentTextView, fivePercentTextView,
          maxPercentTextView, seventyFivePercentTextView, tenPercentTextView,
          twentyFivePercentTextView, twoPercentTextView);
    }
    // getResourceName maps the integer id back to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
