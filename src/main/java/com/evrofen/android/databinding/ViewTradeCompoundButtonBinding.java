/*
 * Binds a two-option trade control whose buy and sell options are TextViews in a LinearLayout
 * root. inflate produces the detached layout, and bind finds buy and then sell. bind fails on the
 * first one absent, before it casts the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradeCompoundButtonBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Declared as a TextView, so any TextView subclass under R.id.buyButton passes the cast in bind.
   */
  public final TextView buyButton;

  public final TextView sellButton;

  public ViewTradeCompoundButtonBinding(LinearLayout rootView,
      TextView buyButton, TextView sellButton) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.sellButton = sellButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewTradeCompoundButtonBinding inflate(LayoutInflater inflater) {
    // The view is not attached to a parent, so the caller adds getRoot() to its hierarchy.
    return bind(inflater.inflate(R.layout.view_trade_compound_button, null, false));
  }

  public static ViewTradeCompoundButtonBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.buyButton;
      TextView buyButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.buyButton);
      if (buyButton == null) {
        break missingId;
      }

      // Looked up only after buyButton is found, so when both are missing the message names
      // buyButton.
      id = R.id.sellButton;
      TextView sellButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.sellButton);
      if (sellButton == null) {
        break missingId;
      }

      return new ViewTradeCompoundButtonBinding((LinearLayout) rootView, buyButton, sellButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
