/*
 * Holds typed references to the views of the trade amount screen layout so callers can reach them
 * without repeated lookups. inflate builds the layout from R.layout.activity_trade_amount and
 * hands its root to bind. bind looks up every required child by id, stops at the first one that is
 * absent, and otherwise passes the found views, in constructor order, to a new instance. All
 * references are final and set once, and getRoot returns the same root view that bind received. A
 * missing view surfaces as a NullPointerException naming the resource, not as a null field.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;
import com.evrofen.android.app.feature.trade.component.QuoteDescriptionView;
import com.evrofen.android.app.widget.MinimizeTradePercentView;
import com.evrofen.android.app.widget.NumberPadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null when the object comes from bind, because bind refuses to
 * construct it when any looked-up view is absent; an instance built by calling the constructor
 * directly holds whatever the caller passed.
 */
public final class ActivityTradeAmountBinding implements ViewBinding {
  public final TextView baseButton;

  public final AppCompatEditText baseEditText;

  public final Button buyButton;

  public final TextView changeTextView;

  public final Button continueButton;

  public final TextView currencyNameTextView;

  /**
   * Filled from the view whose id is R.id.icBack, so the field name and the layout id differ;
   * renaming either side means updating the lookup in bind to match.
   */
  public final ImageView backIcon;

  public final LinearLayoutCompat inputContainer;

  public final LinearLayoutCompat maxBuyAmountContainer;

  public final TextView maxBuyAmountTextView;

  public final LinearLayoutCompat maxBuyContainer;

  public final TextView maxBuyTextView;

  public final LinearLayoutCompat maxSellAmountContainer;

  public final TextView maxSellAmountTextView;

  public final LinearLayoutCompat maxSellContainer;

  public final TextView maxSellTextView;

  public final NumberPadView numberPadView;

  public final TextView positionAmountTextView;

  public final LinearLayoutCompat positionBuyContainer;

  public final TextView positionSellAmountTextView;

  public final LinearLayoutCompat positionSellContainer;

  public final TextView positionSellTextView;

  public final TextView positionTextView;

  public final TextView priceTextView;

  public final TextView quoteButton;

  public final QuoteDescriptionView quoteDescriptionView;

  public final AppCompatEditText quoteEditText;

  public final Button sellButton;

  public final MinimizeTradePercentView tradePercentView;

  public final TextView volumeTextView;

  /**
   * Same object as the view given to bind, cast to LinearLayoutCompat; getRoot returns it, so this
   * is the view callers attach to the window, not any child.
   */
  public final LinearLayoutCompat rootLayout;

  /**
   * The parameter order must match the argument order in bind exactly: many parameters share the
   * TextView or LinearLayoutCompat type, so swapping two of them still compiles and silently binds
   * one field to another view.
   */
  public ActivityTradeAmountBinding(LinearLayoutCompat rootLayout,
      TextView baseButton,
      AppCompatEditText baseEditText,
      Button buyButton,
      TextView changeTextView,
      Button continueButton,
      TextView currencyNameTextView,
      ImageView backIcon,
      LinearLayoutCompat inputContainer,
      LinearLayoutCompat maxBuyAmountContainer,
      TextView maxBuyAmountTextView,
      LinearLayoutCompat maxBuyContainer,
      TextView maxBuyTextView,
      LinearLayoutCompat maxSellAmountContainer,
      TextView maxSellAmountTextView,
      LinearLayoutCompat maxSellContainer,
      TextView maxSellTextView,
      NumberPadView numberPadView,
      TextView positionAmountTextView,
      LinearLayoutCompat positionBuyContainer,
      TextView positionSellAmountTextView,
      LinearLayoutCompat positionSellContainer,
      TextView positionSellTextView,
      TextView positionTextView,
      TextView priceTextView,
      TextView quoteButton,
      QuoteDescriptionView quoteDescriptionView,
      AppCompatEditText quoteEditText,
      Button sellButton,
      MinimizeTradePercentView tradePercentView,
      TextView volumeTextView) {
    this.rootLayout = rootLayout;
    this.baseButton = baseButton;
    this.baseEditText = baseEditText;
    this.buyButton = buyButton;
    this.changeTextView = changeTextView;
    this.continueButton = continueButton;
    this.currencyNameTextView = currencyNameTextView;
    this.backIcon = backIcon;
    this.inputContainer = inputContainer;
    this.maxBuyAmountContainer = maxBuyAmountContainer;
    this.maxBuyAmountTextView = maxBuyAmountTextView;
    this.maxBuyContainer = maxBuyContainer;
    this.maxBuyTextView = maxBuyTextView;
    this.maxSellAmountContainer = maxSellAmountContainer;
    this.maxSellAmountTextView = maxSellAmountTextView;
    this.maxSellContainer = maxSellContainer;
    this.maxSellTextView = maxSellTextView;
    this.numberPadView = numberPadView;
    this.positionAmountTextView = positionAmountTextView;
    this.positionBuyContainer = positionBuyContainer;
    this.positionSellAmountTextView = positionSellAmountTextView;
    this.positionSellContainer = positionSellContainer;
    this.positionSellTextView = positionSellTextView;
    this.positionTextView = positionTextView;
    this.priceTextView = priceTextView;
    this.quoteButton = quoteButton;
    this.quoteDescriptionView = quoteDescriptionView;
    this.quoteEditText = quoteEditText;
    this.sellButton = sellButton;
    this.tradePercentView = tradePercentView;
    this.volumeTextView = volumeTextView;
  }

  /**
   * Looks up each required id in turn inside the labeled block. The first null lookup breaks out
   * with id still holding that id, so the error names the first absent view in this order rather
   * than all of them. Example: if baseButton is found but baseEditText is not, id is
   * R.id.baseEditText when the block is left, and the message names that resource.
   */
  public static ActivityTradeAmountBinding bind(View rootView) {
    // Shared by the block and the code after it; it is assigned before each lookup so the error
    // path reports the right resource.
    int id;
    missingId: {
      id = R.id.baseButton;
      TextView baseButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baseButton == null) {
        break missingId;
      }

      id = R.id.baseEditText;
      AppCompatEditText baseEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (baseEditText == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // Required to be present even though the binding keeps no field for it; taking this id out
      // of the layout still makes bind throw.
      id = R.id.changeLabelTextView;
      TextView changeLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeLabelTextView == null) {
        break missingId;
      }

      id = R.id.changeTextView;
      TextView changeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeTextView == null) {
        break missingId;
      }

      // The cast runs only after the first five lookups succeed. A layout missing one of those ids
      // reports the missing id, while a root of another type fails here with ClassCastException
      // rather than the missing-view error.
      LinearLayoutCompat rootView0 = (LinearLayoutCompat) rootView;

      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyNameTextView == null) {
        break missingId;
      }

      // Stored in the backIcon field.
      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      LinearLayoutCompat inputContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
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

      id = R.id.numberPadView;
      // Cast to the app's NumberPadView; if the layout declares an unrelated view class under this
      // id, the cast throws ClassCastException instead of the missing-view error.
      NumberPadView numberPadView = (NumberPadView) ViewBindings.findChildViewById(rootView, id);
      if (numberPadView == null) {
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

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Another required lookup with no matching field, like changeLabelTextView above and
      // volumeLabelTextView below; each must exist in the layout for bind to succeed.
      id = R.id.ptsContainer;
      LinearLayoutCompat ptsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ptsContainer == null) {
        break missingId;
      }

      id = R.id.quoteButton;
      TextView quoteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quoteButton == null) {
        break missingId;
      }

      id = R.id.quoteDescriptionView;
      QuoteDescriptionView quoteDescriptionView = (QuoteDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (quoteDescriptionView == null) {
        break missingId;
      }

      id = R.id.quoteEditText;
      AppCompatEditText quoteEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (quoteEditText == null) {
        break missingId;
      }

      id = R.id.sellButton;
      Button sellButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      id = R.id.tradePercentView;
      MinimizeTradePercentView tradePercentView = (MinimizeTradePercentView) ViewBindings.findChildViewById(rootView, id);
      if (tradePercentView == null) {
        break missingId;
      }

      id = R.id.volumeLabelTextView;
      TextView volumeLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeLabelTextView == null) {
        break missingId;
      }

      id = R.id.volumeTextView;
      TextView volumeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeTextView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root passed first is the view
      // cast earlier, not a fresh lookup.
      return new ActivityTradeAmountBinding(rootView0, baseButton, baseEditText, buyButton, changeTextView, continueButton, currencyNameTextView, icBack, inputContainer, maxBuyAmountContainer, maxBuyAmountTextView, maxBuyContainer, maxBuyTextView, maxSellAmountContainer, maxSellAmountTextView, maxSellContainer, maxSellTextView, numberPadView, positionAmountTextView, positionBuyContainer, positionSellAmountTextView, positionSellContainer, positionSellTextView, positionTextView, priceTextView, quoteButton, quoteDescriptionView, quoteEditText, sellButton, tradePercentView, volumeTextView);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // that int into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that lacks a required view fail at bind
    // time instead of at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams here. The caller is responsible for adding getRoot() to a hierarchy, for
   * example through setContentView.
   */
  public static ActivityTradeAmountBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_trade_amount, null, false));
  }

  /**
   * Returns the view the binding was bound from, never a child.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
