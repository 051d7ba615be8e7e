/*
 * Binds the view_main_staking layout to typed references for its active staking list, history
 * table, stake button, stake selector, staked balance text and view flipper. inflate builds the
 * layout with no parent and passes its root to bind. bind checks fifteen child IDs in order,
 * stores six of them with the root, and throws on the first ID that is missing. The class holds no
 * state beyond these final references.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evrencoskun.tableview.TableView;
import com.evrofen.android.R;
import com.evrofen.android.app.widget.StakingSelectionView;
import com.evrofen.android.app.widget.recyclerview.ReactiveRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only by the constructor, so a binding always refers to one inflated
 * hierarchy.
 */
public final class ViewMainStakingBinding implements ViewBinding {
  /**
   * Stored after the cast in bind, so it is a RelativeLayout whenever bind is the path taken.
   */
  public final RelativeLayout rootView;

  public final ReactiveRecyclerView activeStakingRecyclerView;

  /**
   * TableView comes from the evrencoskun library and is bound like any other child view, by its
   * ID.
   */
  public final TableView historyTable;

  public final Button stakeButton;

  public final StakingSelectionView stakeSelectionView;

  public final TextView stakedBalanceTextView;

  public final ViewFlipper viewFlipper;

  /**
   * Performs no checks; only references that went through bind are guaranteed non-null.
   */
  public ViewMainStakingBinding(RelativeLayout rootView,
      ReactiveRecyclerView activeStakingRecyclerView, TableView historyTable,
      Button stakeButton, StakingSelectionView stakeSelectionView,
      TextView stakedBalanceTextView, ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.activeStakingRecyclerView = activeStakingRecyclerView;
    this.historyTable = historyTable;
    this.stakeButton = stakeButton;
    this.stakeSelectionView = stakeSelectionView;
    this.stakedBalanceTextView = stakedBalanceTextView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false returns the layout's root unattached, so the caller
   * decides where it is added.
   */
  public static ViewMainStakingBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_main_staking, null, false));
  }

  /**
   * Order matters only for the error message: with several views missing, the exception names the
   * earliest, such as actionRelativeLayout before viewFlipper.
   */
  public static ViewMainStakingBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Nine of the fifteen looked-up views, this one included, are checked for presence and not
      // stored; each is still required for bind to succeed.
      id = R.id.actionRelativeLayout;
      // R.id values are shared across layouts; the wallet binding expects a LinearLayout under
      // this same ID, but each lookup searches only its own rootView, so the two do not conflict.
      RelativeLayout actionRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.actionRelativeLayout);
      if (actionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.activeStakingRecyclerView;
      ReactiveRecyclerView activeStakingRecyclerView = ViewBindings.findChildViewById(rootView, R.id.activeStakingRecyclerView);
      if (activeStakingRecyclerView == null) {
        break missingId;
      }

      id = R.id.assetTextView;
      TextView assetTextView = ViewBindings.findChildViewById(rootView, R.id.assetTextView);
      if (assetTextView == null) {
        break missingId;
      }

      id = R.id.balanceLinearLayout;
      LinearLayout balanceLinearLayout = ViewBindings.findChildViewById(rootView, R.id.balanceLinearLayout);
      if (balanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.balancePercentChangeTextView;
      TextView balancePercentChangeTextView = ViewBindings.findChildViewById(rootView, R.id.balancePercentChangeTextView);
      if (balancePercentChangeTextView == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = ViewBindings.findChildViewById(rootView, R.id.headerLinearLayout);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.historyTable;
      TableView historyTable = ViewBindings.findChildViewById(rootView, R.id.historyTable);
      if (historyTable == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, R.id.rewardTextView);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.stakeButton;
      Button stakeButton = ViewBindings.findChildViewById(rootView, R.id.stakeButton);
      if (stakeButton == null) {
        break missingId;
      }

      id = R.id.stakeSelectionView;
      StakingSelectionView stakeSelectionView = ViewBindings.findChildViewById(rootView, R.id.stakeSelectionView);
      if (stakeSelectionView == null) {
        break missingId;
      }

      id = R.id.stakedBalanceTextView;
      TextView stakedBalanceTextView = ViewBindings.findChildViewById(rootView, R.id.stakedBalanceTextView);
      if (stakedBalanceTextView == null) {
        break missingId;
      }

      id = R.id.stakedTextView;
      TextView stakedTextView = ViewBindings.findChildViewById(rootView, R.id.stakedTextView);
      if (stakedTextView == null) {
        break missingId;
      }

      id = R.id.stakingSubtitleTextView;
      TextView stakingSubtitleTextView = ViewBindings.findChildViewById(rootView, R.id.stakingSubtitleTextView);
      if (stakingSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.stakingTitleTextView;
      TextView stakingTitleTextView = ViewBindings.findChildViewById(rootView, R.id.stakingTitleTextView);
      if (stakingTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, R.id.viewFlipper);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ViewMainStakingBinding((RelativeLayout) rootView, activeStakingRecyclerView,
          historyTable, stakeButton, stakeSelectionView, stakedBalanceTextView, viewFlipper);
    }
    // The message carries the full resource name, for example "com.evrofen.android:id/viewFlipper",
    // rather than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
