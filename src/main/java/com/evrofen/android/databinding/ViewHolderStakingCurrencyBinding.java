/*
 * Wraps an inflated staking-currency row so callers reach its child views through typed final
 * fields instead of repeated ID lookups. inflate builds the row from
 * R.layout.view_holder_staking_currency and hands it to bind. bind looks up seventeen child IDs in
 * a fixed order, stops at the first one absent, and otherwise builds the binding from the root and
 * eleven of those views. The other six lookups are not kept, but a missing view among them still
 * makes bind fail.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderStakingCurrencyBinding implements ViewBinding {
  public final TextView apyTextView;

  public final ImageView arrowImageView;

  /**
   * Filled from the view with ID R.id.balanceAmount, so the field name and the layout ID differ; a
   * rename on either side has to keep the lookup in bind in step.
   */
  public final TextView balanceAmountTextView;

  public final ImageView currencyImageView;

  public final TextView currencyNameTextView;

  public final TextView currencySymbolTextView;

  /**
   * Filled from R.id.detailsLinearLayout, not from an ID named detailsLayout.
   */
  public final LinearLayout detailsLayout;

  public final TextView durationTextView;

  public final TextView endTextView;

  public final Button stakeButton;

  public final TextView startTextView;

  /**
   * The same object bind received as its argument, cast to CardView; getRoot returns it.
   */
  public final CardView root;

  /**
   * Stores the references as given, with no null or type checks; only a binding that came through
   * bind is guaranteed to hold non-null views.
   */
  public ViewHolderStakingCurrencyBinding(CardView root, TextView apyTextView, ImageView arrowImageView,
      TextView balanceAmountTextView, ImageView currencyImageView, TextView currencyNameTextView,
      TextView currencySymbolTextView, LinearLayout detailsLayout, TextView durationTextView,
      TextView endTextView, Button stakeButton, TextView startTextView) {
    this.root = root;
    this.apyTextView = apyTextView;
    this.arrowImageView = arrowImageView;
    this.balanceAmountTextView = balanceAmountTextView;
    this.currencyImageView = currencyImageView;
    this.currencyNameTextView = currencyNameTextView;
    this.currencySymbolTextView = currencySymbolTextView;
    this.detailsLayout = detailsLayout;
    this.durationTextView = durationTextView;
    this.endTextView = endTextView;
    this.stakeButton = stakeButton;
    this.startTextView = startTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  /**
   * Each found view is cast to its field's widget type, so a view with the right ID but another
   * class fails here with ClassCastException.
   */
  public static ViewHolderStakingCurrencyBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // absent.
    int id;
    // A break leaves this labelled block and skips the return, landing on the throw below;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.apyTextView;
      TextView apyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apyTextView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // Checked only for presence: the view is not passed to the constructor, yet its absence
      // still makes bind throw, as with the cryptoBalance, durationLabel, endLabel, startLabel and
      // usdBalance lookups.
      id = R.id.availableBalanceLabelTextView;
      TextView availableBalanceLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.balanceAmount;
      TextView balanceAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceAmountTextView == null) {
        break missingId;
      }

      id = R.id.cryptoBalanceTextView;
      TextView cryptoBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cryptoBalanceTextView == null) {
        break missingId;
      }

      id = R.id.currencyImageView;
      ImageView currencyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currencyImageView == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyNameTextView == null) {
        break missingId;
      }

      id = R.id.currencySymbolTextView;
      TextView currencySymbolTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      id = R.id.detailsLinearLayout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.durationLabelTextView;
      TextView durationLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationLabelTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.endLabelTextView;
      TextView endLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endLabelTextView == null) {
        break missingId;
      }

      id = R.id.endTextView;
      TextView endTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.stakeButton;
      Button stakeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (stakeButton == null) {
        break missingId;
      }

      id = R.id.startLabelTextView;
      TextView startLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startLabelTextView == null) {
        break missingId;
      }

      id = R.id.startTextView;
      TextView startTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.usdBalanceTextView;
      TextView usdBalanceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usdBalanceTextView == null) {
        break missingId;
      }

      // The root is cast to CardView only after all child checks, so a root of another class fails
      // with ClassCastException only once every child was found.
      return new ViewHolderStakingCurrencyBinding((CardView) rootView, apyTextView, arrowImageView,
          balanceAmountTextView, currencyImageView, currencyNameTextView, currencySymbolTextView, detailsLayout,
          durationTextView, endTextView, stakeButton, startTextView);
    }
    // Turns the numeric ID into its resource name for the message; if apyTextView is found but
    // arrowImageView is not, id still holds R.id.arrowImageView and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderStakingCurrencyBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the row detached, with the layout_* attributes
    // of its root element not applied; the caller must add it to a container.
    return bind(inflater.inflate(R.layout.view_holder_staking_currency, null, false));
  }
}
