/*
 * Holds typed references to the views of the currency chart screen, so callers reach each widget
 * without their own lookups. inflate builds the layout with no parent and hands its root to bind.
 * bind resolves every required child id under that root. It either passes the found views to the
 * constructor or throws a NullPointerException naming the first id it could not find. The
 * constructor only stores references, and getRoot returns the RelativeLayout root, which the
 * caller then places on screen.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.currency.chart.view.OrderBookView;
import com.evrofen.android.app.feature.currency.chart.view.PeriodSelectionView;
import com.evrofen.android.app.widget.ChartSelectionView;
import com.evrofen.android.app.widget.ReactiveMaterialSpinner;
import com.evrofen.android.app.widget.recyclerview.ReactiveRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCurrencyChartBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to RelativeLayout only after every child
   * lookup succeeds, so a layout with another root type fails with ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names drop the View suffix of their ids. This one is found under
   * R.id.availableCryptoTextView, availableDollarText under R.id.availableDollarTextView, and so
   * on down the list.
   */
  @NonNull
  public final TextView availableCryptoText;

  @NonNull
  public final TextView availableDollarText;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final ChartSelectionView chartSelection;

  /**
   * Typed as ImageButton although its id is chartSwitchImageView. The cast in bind fails with
   * ClassCastException if the layout declares a plain ImageView under that id.
   */
  @NonNull
  public final ImageButton chartSwitch;

  @NonNull
  public final TextView currencyNameText;

  /**
   * depthChart and priceChart share the CombinedChart type and differ only by id
   * (depthCombinedChart versus priceCombinedChart). Swapping them at a call site therefore still
   * compiles.
   */
  @NonNull
  public final CombinedChart depthChart;

  @NonNull
  public final ReactiveMaterialSpinner granularitySpinner;

  @NonNull
  public final ImageView icBack;

  /**
   * A plain RecyclerView, while orderRecycler below is a ReactiveRecyclerView. Each is cast to its
   * declared type in bind, so changing the widget class in the layout means changing the type here
   * too.
   */
  @NonNull
  public final RecyclerView openOrderRecycler;

  @NonNull
  public final TextView openOrdersText;

  @NonNull
  public final OrderBookView orderBook;

  @NonNull
  public final ReactiveRecyclerView orderRecycler;

  @NonNull
  public final PeriodSelectionView periodSelection;

  @NonNull
  public final CombinedChart priceChart;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final FrameLayout progressBarFrame;

  @NonNull
  public final Button sellButton;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView volumeText;

  /**
   * Stores each view as given and checks nothing. bind is the path that ensures every argument is
   * non-null and comes from one tree. Arguments follow the field order, with rootView first.
   */
  public ActivityCurrencyChartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableCryptoText, @NonNull TextView availableDollarText,
      @NonNull Button buyButton, @NonNull TextView changeText,
      @NonNull ChartSelectionView chartSelection, @NonNull ImageButton chartSwitch,
      @NonNull TextView currencyNameText, @NonNull CombinedChart depthChart,
      @NonNull ReactiveMaterialSpinner granularitySpinner, @NonNull ImageView icBack,
      @NonNull RecyclerView openOrderRecycler, @NonNull TextView openOrdersText,
      @NonNull OrderBookView orderBook, @NonNull ReactiveRecyclerView orderRecycler,
      @NonNull PeriodSelectionView periodSelection, @NonNull CombinedChart priceChart,
      @NonNull TextView priceText, @NonNull FrameLayout progressBarFrame, @NonNull Button sellButton,
      @NonNull ViewFlipper viewFlipper, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.availableCryptoText = availableCryptoText;
    this.availableDollarText = availableDollarText;
    this.buyButton = buyButton;
    this.changeText = changeText;
    this.chartSelection = chartSelection;
    this.chartSwitch = chartSwitch;
    this.currencyNameText = currencyNameText;
    this.depthChart = depthChart;
    this.granularitySpinner = granularitySpinner;
    this.icBack = icBack;
    this.openOrderRecycler = openOrderRecycler;
    this.openOrdersText = openOrdersText;
    this.orderBook = orderBook;
    this.orderRecycler = orderRecycler;
    this.periodSelection = periodSelection;
    this.priceChart = priceChart;
    this.priceText = priceText;
    this.progressBarFrame = progressBarFrame;
    this.sellButton = sellButton;
    this.viewFlipper = viewFlipper;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same RelativeLayout passed to the constructor, typed as View as ViewBinding
    // requires.
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout attributes are not resolved
    // against any parent and the tree is not attached anywhere. Placing getRoot() on screen, for
    // example through setContentView, is left to the caller.
    return bind(inflater.inflate(R.layout.activity_currency_chart, null, false));
  }

  @NonNull
  public static ActivityCurrencyChartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks straight out of this labeled block to the throw below, with id
    // still holding the id that failed. The return inside is reached only when every lookup
    // succeeds. Example: if the layout lacks buyButton, the block exits with id equal to
    // R.id.buyButton, and the message ends with that id's resource name.
    missingId: {
      // actionLinearLayout, allOrdersTextView, availableLabelTextView, availableLinearLayout,
      // changeLabelTextView and volumeLabelTextView must all exist for bind to succeed. None of
      // them is passed to the constructor, so the binding has no field for them.
      id = R.id.actionLinearLayout;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. A view that exists but has the wrong class throws ClassCastException at this cast
      // instead of being reported as missing.
      RelativeLayout actionLinearLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLinearLayout == null) {
        break missingId;
      }

      id = R.id.allOrdersTextView;
      TextView allOrdersTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allOrdersTextView == null) {
        break missingId;
      }

      id = R.id.availableCryptoTextView;
      TextView availableCryptoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableCryptoText == null) {
        break missingId;
      }

      id = R.id.availableDollarTextView;
      TextView availableDollarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableDollarText == null) {
        break missingId;
      }

      id = R.id.availableLabelTextView;
      TextView availableLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableLabelTextView == null) {
        break missingId;
      }

      id = R.id.availableLinearLayout;
      LinearLayout availableLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (availableLinearLayout == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.changeLabelTextView;
      TextView changeLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeLabelTextView == null) {
        break missingId;
      }

      id = R.id.changeTextView;
      TextView changeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.chartSelectionView;
      ChartSelectionView chartSelection = (ChartSelectionView) ViewBindings.findChildViewById(rootView, id);
      if (chartSelection == null) {
        break missingId;
      }

      id = R.id.chartSwitchImageView;
      ImageButton chartSwitch = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (chartSwitch == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyNameText == null) {
        break missingId;
      }

      id = R.id.depthCombinedChart;
      CombinedChart depthChart = (CombinedChart) ViewBindings.findChildViewById(rootView, id);
      if (depthChart == null) {
        break missingId;
      }

      id = R.id.granularitySpinner;
      ReactiveMaterialSpinner granularitySpinner = (ReactiveMaterialSpinner) ViewBindings.findChildViewById(rootView, id);
      if (granularitySpinner == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.openOrderRecyclerView;
      RecyclerView openOrderRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (openOrderRecycler == null) {
        break missingId;
      }

      id = R.id.openOrdersTextView;
      TextView openOrdersText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (openOrdersText == null) {
        break missingId;
      }

      id = R.id.orderBookView;
      OrderBookView orderBook = (OrderBookView) ViewBindings.findChildViewById(rootView, id);
      if (orderBook == null) {
        break missingId;
      }

      id = R.id.orderRecyclerView;
      ReactiveRecyclerView orderRecycler = (ReactiveRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.periodSelectionView;
      PeriodSelectionView periodSelection = (PeriodSelectionView) ViewBindings.findChildViewById(rootView, id);
      if (periodSelection == null) {
        break missingId;
      }

      id = R.id.priceCombinedChart;
      CombinedChart priceChart = (CombinedChart) ViewBindings.findChildViewById(rootView, id);
      if (priceChart == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progressBarFrameLayout;
      FrameLayout progressBarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarFrame == null) {
        break missingId;
      }

      id = R.id.sellButton;
      Button sellButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.volumeLabelTextView;
      TextView volumeLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeLabelTextView == null) {
        break missingId;
      }

      id = R.id.volumeTextView;
      TextView volumeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a missing child is always reported
      // before a wrong root type.
      return new ActivityCurrencyChartBinding((RelativeLayout) rootView, availableCryptoText,
          availableDollarText, buyButton, changeText, chartSelection, chartSwitch, currencyNameText,
          depthChart, granularitySpinner, icBack, openOrderRecycler, openOrdersText, orderBook,
          orderRecycler, periodSelection, priceChart, priceText, progressBarFrame, sellButton,
          viewFlipper, volumeText);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it surfaces from inflate or bind at layout setup
    // without any declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
