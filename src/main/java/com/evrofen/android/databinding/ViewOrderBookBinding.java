/*
 * Binds the order book layout: a LinearLayout root with buy and sell RecyclerViews, plus text and
 * image views for the current price, a price, the price direction and the spread. inflate creates
 * the layout detached and passes it to bind. bind checks six ids in order and throws a
 * NullPointerException naming the first one missing before it builds the binding.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderBookBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView buyRecyclerView;

  public final TextView currentPriceTextView;

  public final ImageView priceDirectionImageView;

  public final TextView priceTextView;

  public final RecyclerView sellRecyclerView;

  public final TextView spreadTextView;

  /**
   * Arguments are positional. buyRecyclerView and sellRecyclerView share a type, so swapping them
   * compiles and puts each list in the other's field.
   */
  public ViewOrderBookBinding(LinearLayout rootView,
      RecyclerView buyRecyclerView, TextView currentPriceTextView,
      ImageView priceDirectionImageView, TextView priceTextView,
      RecyclerView sellRecyclerView, TextView spreadTextView) {
    this.rootView = rootView;
    this.buyRecyclerView = buyRecyclerView;
    this.currentPriceTextView = currentPriceTextView;
    this.priceDirectionImageView = priceDirectionImageView;
    this.priceTextView = priceTextView;
    this.sellRecyclerView = sellRecyclerView;
    this.spreadTextView = spreadTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewOrderBookBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_order_book, null, false));
  }

  public static ViewOrderBookBinding bind(View rootView) {
    // Unlike the lookups below, the root is cast before any id is checked, so a root that is not a
    // LinearLayout throws ClassCastException even when child views are also missing.
    LinearLayout root = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.buyRecyclerView;
      RecyclerView buyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (buyRecyclerView == null) {
        break missingId;
      }

      id = R.id.currentPriceTextView;
      TextView currentPriceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentPriceTextView == null) {
        break missingId;
      }

      id = R.id.priceDirectionImageView;
      ImageView priceDirectionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceDirectionImageView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.sellRecyclerView;
      RecyclerView sellRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sellRecyclerView == null) {
        break missingId;
      }

      id = R.id.spreadTextView;
      TextView spreadTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spreadTextView == null) {
        break missingId;
      }

      return new ViewOrderBookBinding(root, buyRecyclerView,
          currentPriceTextView, priceDirectionImageView, priceTextView, sellRecyclerView,
          spreadTextView);
    }
    // id holds the failing lookup; for example, a missing spreadTextView gives a message ending in
    // id/spreadTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
