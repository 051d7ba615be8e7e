/*
 * Binds the stake-entry screen: a RelativeLayout root with a header, labels and values for apy,
 * balance, minimum, period and price, a quantity field, a number pad, a percent selector and a
 * slide-to-act stake control. inflate creates the tree with no parent and passes it to bind. bind
 * looks up eighteen child ids in a fixed order and throws on the first one absent, naming it by
 * resource name. Eleven become fields; the seven label texts, the header layout and the period
 * value among them, are checked for presence only. The stake control is a SlideToActView from the
 * slidetoact library rather than a Button.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ncorti.slidetoact.SlideToActView;
import com.evrofen.android.R;
import com.evrofen.android.app.widget.NumberPadView;
import com.evrofen.android.app.widget.ReactiveEditText;
import com.evrofen.android.app.widget.TradePercentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStakingStakeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView apyTextView;

  @NonNull
  public final TextView availableBalanceTextView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView minTextView;

  /**
   * An app widget type; bind casts to NumberPadView, so the element with this id must be that
   * class or a subclass.
   */
  @NonNull
  public final NumberPadView numberPadView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView quantityCurrencyTextView;

  /**
   * Typed as the app's ReactiveEditText rather than a plain EditText, so the cast in bind requires
   * that class.
   */
  @NonNull
  public final ReactiveEditText quantityEditText;

  /**
   * A SlideToActView, not a Button, despite sharing its id name with the Button on the staking
   * detail screen; each lookup is confined to its own root.
   */
  @NonNull
  public final SlideToActView stakeButton;

  /**
   * Another app widget type; a different class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final TradePercentView tradePercentView;

  public ActivityStakingStakeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView apyTextView, @NonNull TextView availableBalanceTextView,
      @NonNull TextView currencyTextView, @NonNull ImageView icBack, @NonNull TextView minTextView,
      @NonNull NumberPadView numberPadView, @NonNull TextView priceTextView,
      @NonNull TextView quantityCurrencyTextView, @NonNull ReactiveEditText quantityEditText,
      @NonNull SlideToActView stakeButton, @NonNull TradePercentView tradePercentView) {
    this.rootView = rootView;
    this.apyTextView = apyTextView;
    this.availableBalanceTextView = availableBalanceTextView;
    this.currencyTextView = currencyTextView;
    this.icBack = icBack;
    this.minTextView = minTextView;
    this.numberPadView = numberPadView;
    this.priceTextView = priceTextView;
    this.quantityCurrencyTextView = quantityCurrencyTextView;
    this.quantityEditText = quantityEditText;
    this.stakeButton = stakeButton;
    this.tradePercentView = tradePercentView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStakingStakeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and handed straight to bind.
    return bind(inflater.inflate(R.layout.activity_staking_stake, null, false));
  }

  @NonNull
  public static ActivityStakingStakeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // id is assigned before every lookup, so the break reports the right view; if
    // durationLabelTextView is the first missing view, id is R.id.durationLabelTextView at the
    // break.
    missingId: {
      id = R.id.apyTextView;
      TextView apyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apyTextView == null) {
        break missingId;
      }

      // A label that must exist but is not kept; only its presence matters to bind.
      id = R.id.availableBalanceLabelTextView;
      TextView availableBalanceLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.availableBalanceTextView;
      TextView availableBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceTextView == null) {
        break missingId;
      }

      // The root is cast after three lookups, so a missing apy or balance view is reported before
      // a wrong root type; from here on, a non-RelativeLayout root has already thrown
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.currencyTextView;
      TextView currencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.durationLabelTextView;
      TextView durationLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationLabelTextView == null) {
        break missingId;
      }

      // The header container is required but not exposed; icBack, checked next, is kept
      // separately.
      id = R.id.headerRelativeLayout;
      RelativeLayout headerRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.minLabelTextView;
      TextView minLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minLabelTextView == null) {
        break missingId;
      }

      id = R.id.minTextView;
      TextView minTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minTextView == null) {
        break missingId;
      }

      id = R.id.numberPadView;
      NumberPadView numberPadView = (NumberPadView) ViewBindings.findChildViewById(rootView, id);
      if (numberPadView == null) {
        break missingId;
      }

      id = R.id.periodLabelTextView;
      TextView periodLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodLabelTextView == null) {
        break missingId;
      }

      // Period value text that bind requires but does not keep as a field.
      id = R.id.periodTextView;
      TextView periodTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (periodTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.quantityCurrencyTextView;
      TextView quantityCurrencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityCurrencyTextView == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      ReactiveEditText quantityEditText = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantityLabelTextView;
      TextView quantityLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityLabelTextView == null) {
        break missingId;
      }

      id = R.id.stakeButton;
      // The cast to SlideToActView means a Button under this id fails with ClassCastException, not
      // the missing-view message.
      SlideToActView stakeButton = (SlideToActView) ViewBindings.findChildViewById(rootView, id);
      if (stakeButton == null) {
        break missingId;
      }

      id = R.id.tradePercentView;
      TradePercentView tradePercentView = (TradePercentView) ViewBindings.findChildViewById(rootView, id);
      if (tradePercentView == null) {
        break missingId;
      }

      // Eleven views are passed in constructor order; the seven presence-only views found above
      // are dropped here.
      return new ActivityStakingStakeBinding(rootLayout, apyTextView,
          availableBalanceTextView, currencyTextView, icBack, minTextView, numberPadView,
          priceTextView, quantityCurrencyTextView, quantityEditText, stakeButton,
          tradePercentView);
    }
    // Only breaks reach this point; getResourceName turns the stored id into the readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
