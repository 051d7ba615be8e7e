/*
 * Collects typed references to the order screen layout under a FrameLayout root. The layout holds
 * twelve custom order views (gorilla, hare, instant, ioc, limit, market, polar bear, smart
 * routing, sniper, stop, trailing stop, twap), a ViewFlipper, a SlideToActView for placing the
 * order, a trade button, a percent selector, a snack bar view, and containers and text views for
 * maximum and position amounts. inflate builds the layout detached and hands it to bind, which
 * checks thirty-five ids in a fixed order and throws a NullPointerException naming the first one
 * missing. Two of those ids, buyRelativeLayout and orderTypeLabel, must exist but are not kept, so
 * the binding stores thirty-three views plus the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ncorti.slidetoact.SlideToActView;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.currency.order.gorilla.GorillaOrderView;
import com.evrofen.android.app.feature.currency.order.hare.HareOrderView;
import com.evrofen.android.app.feature.currency.order.instant.InstantOrderView;
import com.evrofen.android.app.feature.currency.order.ioc.IocOrderView;
import com.evrofen.android.app.feature.currency.order.limit.LimitOrderView;
import com.evrofen.android.app.feature.currency.order.market.MarketOrderView;
import com.evrofen.android.app.feature.currency.order.polarbear.PolarBearOrderView;
import com.evrofen.android.app.feature.currency.order.smartrouting.SmartRoutingOrderView;
import com.evrofen.android.app.feature.currency.order.sniper.SniperOrderView;
import com.evrofen.android.app.feature.currency.order.stop.StopOrderView;
import com.evrofen.android.app.feature.currency.order.trailingstop.TrailingStopOrderView;
import com.evrofen.android.app.feature.currency.order.twap.TwapOrderView;
import com.evrofen.android.app.widget.SnackBarView;
import com.evrofen.android.app.widget.TradeCompoundButtonView;
import com.evrofen.android.app.widget.TradePercentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is not attached to any parent by inflate.
   */
  public final FrameLayout rootView;

  /**
   * Each of the twelve order views from here to twapOrderView is required by bind. The binding
   * only holds them and sets no visibility or order on them.
   */
  public final GorillaOrderView gorillaOrderView;

  public final HareOrderView hareOrderView;

  public final InstantOrderView instantOrderView;

  public final IocOrderView iocOrderView;

  public final LimitOrderView limitOrderView;

  public final MarketOrderView marketOrderView;

  /**
   * The maximum buy and sell figures come as LinearLayoutCompat containers and TextViews held side
   * by side. The binding records no link between a container and a text view, so code changing a
   * row must pick each field itself.
   */
  public final LinearLayoutCompat maxBuyAmountContainer;

  public final TextView maxBuyAmountTextView;

  public final LinearLayoutCompat maxBuyContainer;

  public final TextView maxBuyTextView;

  public final LinearLayoutCompat maxSellAmountContainer;

  public final TextView maxSellAmountTextView;

  public final LinearLayoutCompat maxSellContainer;

  public final TextView maxSellTextView;

  public final TextView orderTypeTextView;

  public final SlideToActView placeOrderButton;

  public final PolarBearOrderView polarOrderView;

  /**
   * The buy-side position views are positionAmountTextView, positionTextView and
   * positionBuyContainer, with no Buy in the text view names. The sell side uses positionSell...
   * names, so there is no positionBuyTextView field.
   */
  public final TextView positionAmountTextView;

  public final LinearLayoutCompat positionBuyContainer;

  public final TextView positionSellAmountTextView;

  public final LinearLayoutCompat positionSellContainer;

  public final TextView positionSellTextView;

  public final TextView positionTextView;

  public final LinearLayoutCompat ptsContainer;

  public final SmartRoutingOrderView smartRoutingOrderView;

  public final SnackBarView snackBarView;

  public final SniperOrderView sniperOrderView;

  public final StopOrderView stopOrderView;

  public final TradeCompoundButtonView tradeButton;

  public final TradePercentView tradePercentView;

  public final TrailingStopOrderView trailingStopOrderView;

  public final TwapOrderView twapOrderView;

  public final ViewFlipper viewFlipper;

  /**
   * Takes thirty-four positional arguments, among them many TextViews and LinearLayoutCompats.
   * Swapping two of the same type in a call compiles and silently attaches a figure to the wrong
   * field; bind passes them in field order.
   */
  public ViewOrderBinding(FrameLayout rootView,
      GorillaOrderView gorillaOrderView, HareOrderView hareOrderView,
      InstantOrderView instantOrderView, IocOrderView iocOrderView,
      LimitOrderView limitOrderView, MarketOrderView marketOrderView,
      LinearLayoutCompat maxBuyAmountContainer, TextView maxBuyAmountTextView,
      LinearLayoutCompat maxBuyContainer, TextView maxBuyTextView,
      LinearLayoutCompat maxSellAmountContainer, TextView maxSellAmountTextView,
      LinearLayoutCompat maxSellContainer, TextView maxSellTextView,
      TextView orderTypeTextView, SlideToActView placeOrderButton,
      PolarBearOrderView polarOrderView, TextView positionAmountTextView,
      LinearLayoutCompat positionBuyContainer,
      TextView positionSellAmountTextView,
      LinearLayoutCompat positionSellContainer, TextView positionSellTextView,
      TextView positionTextView, LinearLayoutCompat ptsContainer,
      SmartRoutingOrderView smartRoutingOrderView, SnackBarView snackBarView,
      SniperOrderView sniperOrderView, StopOrderView stopOrderView,
      TradeCompoundButtonView tradeButton, TradePercentView tradePercentView,
      TrailingStopOrderView trailingStopOrderView, TwapOrderView twapOrderView,
      ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.gorillaOrderView = gorillaOrderView;
    this.hareOrderView = hareOrderView;
    this.instantOrderView = instantOrderView;
    this.iocOrderView = iocOrderView;
    this.limitOrderView = limitOrderView;
    this.marketOrderView = marketOrderView;
    this.maxBuyAmountContainer = maxBuyAmountContainer;
    this.maxBuyAmountTextView = maxBuyAmountTextView;
    this.maxBuyContainer = maxBuyContainer;
    this.maxBuyTextView = maxBuyTextView;
    this.maxSellAmountContainer = maxSellAmountContainer;
    this.maxSellAmountTextView = maxSellAmountTextView;
    this.maxSellContainer = maxSellContainer;
    this.maxSellTextView = maxSellTextView;
    this.orderTypeTextView = orderTypeTextView;
    this.placeOrderButton = placeOrderButton;
    this.polarOrderView = polarOrderView;
    this.positionAmountTextView = positionAmountTextView;
    this.positionBuyContainer = positionBuyContainer;
    this.positionSellAmountTextView = positionSellAmountTextView;
    this.positionSellContainer = positionSellContainer;
    this.positionSellTextView = positionSellTextView;
    this.positionTextView = positionTextView;
    this.ptsContainer = ptsContainer;
    this.smartRoutingOrderView = smartRoutingOrderView;
    this.snackBarView = snackBarView;
    this.sniperOrderView = sniperOrderView;
    this.stopOrderView = stopOrderView;
    this.tradeButton = tradeButton;
    this.tradePercentView = tradePercentView;
    this.trailingStopOrderView = trailingStopOrderView;
    this.twapOrderView = twapOrderView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewOrderBinding inflate(LayoutInflater inflater) {
    // The null parent and false attach flag leave the root detached, so the caller must add
    // getRoot to a container.
    return bind(inflater.inflate(R.layout.view_order, null, false));
  }

  public static ViewOrderBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so when a break happens it names the view that was
    // not found.
    int id;
    missingId: {
      // buyRelativeLayout is looked up only to require its presence; it is not passed to the
      // constructor. Being first, it is checked before the root is cast.
      id = R.id.buyRelativeLayout;
      RelativeLayout buyRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buyRelativeLayout == null) {
        break missingId;
      }

      // The root is cast after the first lookup. A layout lacking buyRelativeLayout reports the
      // missing view even if its root is not a FrameLayout; otherwise a non-FrameLayout root
      // throws ClassCastException here, before any later id is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.gorillaOrderView;
      GorillaOrderView gorillaOrderView = (GorillaOrderView) ViewBindings.findChildViewById(rootView, id);
      if (gorillaOrderView == null) {
        break missingId;
      }

      id = R.id.hareOrderView;
      HareOrderView hareOrderView = (HareOrderView) ViewBindings.findChildViewById(rootView, id);
      if (hareOrderView == null) {
        break missingId;
      }

      id = R.id.instantOrderView;
      InstantOrderView instantOrderView = (InstantOrderView) ViewBindings.findChildViewById(rootView, id);
      if (instantOrderView == null) {
        break missingId;
      }

      id = R.id.iocOrderView;
      IocOrderView iocOrderView = (IocOrderView) ViewBindings.findChildViewById(rootView, id);
      if (iocOrderView == null) {
        break missingId;
      }

      id = R.id.limitOrderView;
      LimitOrderView limitOrderView = (LimitOrderView) ViewBindings.findChildViewById(rootView, id);
      if (limitOrderView == null) {
        break missingId;
      }

      id = R.id.marketOrderView;
      MarketOrderView marketOrderView = (MarketOrderView) ViewBindings.findChildViewById(rootView, id);
      if (marketOrderView == null) {
        break missingId;
      }

      id = R.id.maxBuyAmountContainer;
      LinearLayoutCompat maxBuyAmountContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (maxBuyAmountContainer == null) {
        break missingId;
      }

      id = R.id.maxBuyAmountTextView;
      TextView maxBuyAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxBuyAmountTextView == null) {
        break missingId;
      }

      id = R.id.maxBuyContainer;
      LinearLayoutCompat maxBuyContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (maxBuyContainer == null) {
        break missingId;
      }

      id = R.id.maxBuyTextView;
      TextView maxBuyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxBuyTextView == null) {
        break missingId;
      }

      id = R.id.maxSellAmountContainer;
      LinearLayoutCompat maxSellAmountContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (maxSellAmountContainer == null) {
        break missingId;
      }

      id = R.id.maxSellAmountTextView;
      TextView maxSellAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxSellAmountTextView == null) {
        break missingId;
      }

      id = R.id.maxSellContainer;
      LinearLayoutCompat maxSellContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (maxSellContainer == null) {
        break missingId;
      }

      id = R.id.maxSellTextView;
      TextView maxSellTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxSellTextView == null) {
        break missingId;
      }

      // orderTypeLabel, like buyRelativeLayout, must be present for bind to succeed but is dropped
      // after the check. orderTypeTextView is the order-type view that is kept.
      id = R.id.orderTypeLabel;
      TextView orderTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLabel == null) {
        break missingId;
      }

      id = R.id.orderTypeTextView;
      TextView orderTypeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTypeTextView == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      // If a view with this id exists but is not a SlideToActView, the cast throws
      // ClassCastException instead of the missing-view error.
      SlideToActView placeOrderButton = (SlideToActView) ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.polarOrderView;
      PolarBearOrderView polarOrderView = (PolarBearOrderView) ViewBindings.findChildViewById(rootView, id);
      if (polarOrderView == null) {
        break missingId;
      }

      id = R.id.positionAmountTextView;
      TextView positionAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionAmountTextView == null) {
        break missingId;
      }

      id = R.id.positionBuyContainer;
      LinearLayoutCompat positionBuyContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (positionBuyContainer == null) {
        break missingId;
      }

      id = R.id.positionSellAmountTextView;
      TextView positionSellAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionSellAmountTextView == null) {
        break missingId;
      }

      id = R.id.positionSellContainer;
      LinearLayoutCompat positionSellContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (positionSellContainer == null) {
        break missingId;
      }

      id = R.id.positionSellTextView;
      TextView positionSellTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionSellTextView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.ptsContainer;
      LinearLayoutCompat ptsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ptsContainer == null) {
        break missingId;
      }

      id = R.id.smartRoutingOrderView;
      SmartRoutingOrderView smartRoutingOrderView = (SmartRoutingOrderView) ViewBindings.findChildViewById(rootView, id);
      if (smartRoutingOrderView == null) {
        break missingId;
      }

      id = R.id.snackBarView;
      SnackBarView snackBarView = (SnackBarView) ViewBindings.findChildViewById(rootView, id);
      if (snackBarView == null) {
        break missingId;
      }

      id = R.id.sniperOrderView;
      SniperOrderView sniperOrderView = (SniperOrderView) ViewBindings.findChildViewById(rootView, id);
      if (sniperOrderView == null) {
        break missingId;
      }

      id = R.id.stopOrderView;
      StopOrderView stopOrderView = (StopOrderView) ViewBindings.findChildViewById(rootView, id);
      if (stopOrderView == null) {
        break missingId;
      }

      id = R.id.tradeButton;
      TradeCompoundButtonView tradeButton = (TradeCompoundButtonView) ViewBindings.findChildViewById(rootView, id);
      if (tradeButton == null) {
        break missingId;
      }

      id = R.id.tradePercentView;
      TradePercentView tradePercentView = (TradePercentView) ViewBindings.findChildViewById(rootView, id);
      if (tradePercentView == null) {
        break missingId;
      }

      id = R.id.trailingStopOrderView;
      TrailingStopOrderView trailingStopOrderView = (TrailingStopOrderView) ViewBindings.findChildViewById(rootView, id);
      if (trailingStopOrderView == null) {
        break missingId;
      }

      id = R.id.twapOrderView;
      TwapOrderView twapOrderView = (TwapOrderView) ViewBindings.findChildViewById(rootView, id);
      if (twapOrderView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeed. The argument order must match the
      // constructor's parameter list; buyRelativeLayout and orderTypeLabel are absent because they
      // were only checked.
      return new ViewOrderBinding(root, gorillaOrderView, hareOrderView,
          instantOrderView, iocOrderView, limitOrderView, marketOrderView, maxBuyAmountContainer,
          maxBuyAmountTextView, maxBuyContainer, maxBuyTextView, maxSellAmountContainer,
          maxSellAmountTextView, maxSellContainer, maxSellTextView, orderTypeTextView,
          placeOrderButton, polarOrderView, positionAmountTextView, positionBuyContainer,
          positionSellAmountTextView, positionSellContainer, positionSellTextView, positionTextView,
          ptsContainer, smartRoutingOrderView, snackBarView, sniperOrderView, stopOrderView,
          tradeButton, tradePercentView, trailingStopOrderView, twapOrderView, viewFlipper);
    }
    // id still holds the failing lookup. For example, if every view but viewFlipper is found, the
    // message ends in id/viewFlipper, in the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
