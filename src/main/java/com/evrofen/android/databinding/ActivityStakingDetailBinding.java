/*
 * Binds the staking detail screen: a RelativeLayout root with an active-stake list, a history
 * list, amount, quantity and reward texts, a stake button and a view-all-history text. inflate
 * builds the layout with no parent and hands it to bind. bind checks twelve child ids in order and
 * throws a NullPointerException naming the first absent one. Nine of those views become fields;
 * the active-stake, history and reward label texts are required but not kept. The history list is
 * a ReactiveRecyclerView from the app's widget package, while the active-stake list is a plain
 * RecyclerView.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.recyclerview.ReactiveRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStakingDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activeStakeRecyclerView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView currencyNameTextView;

  /**
   * Held as ReactiveRecyclerView, so bind's cast fails if the element with this id is a plain
   * RecyclerView.
   */
  @NonNull
  public final ReactiveRecyclerView historyRecyclerView;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView rewardAmountTextView;

  @NonNull
  public final TextView rewardQuantityTextView;

  @NonNull
  public final Button stakeButton;

  /**
   * Filled from the id view_all_history, the only id in this screen whose name differs from its
   * field, so a search for viewAllHistoryTextView will not find it in the layout.
   */
  @NonNull
  public final TextView viewAllHistoryTextView;

  public ActivityStakingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activeStakeRecyclerView, @NonNull TextView amountTextView,
      @NonNull TextView currencyNameTextView, @NonNull ReactiveRecyclerView historyRecyclerView,
      @NonNull TextView quantityTextView, @NonNull TextView rewardAmountTextView,
      @NonNull TextView rewardQuantityTextView, @NonNull Button stakeButton,
      @NonNull TextView viewAllHistoryTextView) {
    this.rootView = rootView;
    this.activeStakeRecyclerView = activeStakeRecyclerView;
    this.amountTextView = amountTextView;
    this.currencyNameTextView = currencyNameTextView;
    this.historyRecyclerView = historyRecyclerView;
    this.quantityTextView = quantityTextView;
    this.rewardAmountTextView = rewardAmountTextView;
    this.rewardQuantityTextView = rewardQuantityTextView;
    this.stakeButton = stakeButton;
    this.viewAllHistoryTextView = viewAllHistoryTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStakingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false return the RelativeLayout root unattached.
    return bind(inflater.inflate(R.layout.activity_staking_detail, null, false));
  }

  @NonNull
  public static ActivityStakingDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written, and id always names the view being sought; if only
    // historyTextView is missing, the first five lookups succeed and id is R.id.historyTextView at
    // the break.
    missingId: {
      id = R.id.activeStakeRecyclerView;
      RecyclerView activeStakeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (activeStakeRecyclerView == null) {
        break missingId;
      }

      // A required label; found here only so that its absence makes bind throw.
      id = R.id.activeStakeTextView;
      TextView activeStakeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activeStakeTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.currencyNameTextView;
      TextView currencyNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyNameTextView == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      // Casts to ReactiveRecyclerView; a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      ReactiveRecyclerView historyRecyclerView = (ReactiveRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // Presence-only check, like activeStakeTextView and rewardLabelTextView.
      id = R.id.historyTextView;
      TextView historyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTextView == null) {
        break missingId;
      }

      id = R.id.quantityTextView;
      TextView quantityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityTextView == null) {
        break missingId;
      }

      id = R.id.rewardAmountTextView;
      TextView rewardAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardAmountTextView == null) {
        break missingId;
      }

      id = R.id.rewardLabelTextView;
      TextView rewardLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardLabelTextView == null) {
        break missingId;
      }

      id = R.id.rewardQuantityTextView;
      TextView rewardQuantityTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardQuantityTextView == null) {
        break missingId;
      }

      id = R.id.stakeButton;
      Button stakeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (stakeButton == null) {
        break missingId;
      }

      // The id differs from the field name it fills, viewAllHistoryTextView.
      id = R.id.view_all_history;
      TextView viewAllHistoryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewAllHistoryTextView == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivityStakingDetailBinding((RelativeLayout) rootView, activeStakeRecyclerView,
          amountTextView, currencyNameTextView, historyRecyclerView, quantityTextView,
          rewardAmountTextView, rewardQuantityTextView, stakeButton, viewAllHistoryTextView);
    }
    // Reached only through a break; the thrown message carries the resource name of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
