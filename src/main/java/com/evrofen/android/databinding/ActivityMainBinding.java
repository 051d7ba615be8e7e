/*
 * Binds the activity_main layout: a CoordinatorLayout root containing a bottom navigation bar, a
 * floating action button, a ViewFlipper and four of the app's own views (AccountView, HomeView,
 * StakingView, WalletView). bind looks up eight children in alphabetical id order, casting the
 * root partway through, and keeps seven of them in fields. The first null lookup jumps out of the
 * labelled block, and its id is turned into a resource name for the NullPointerException. inflate
 * inflates the layout with no parent and hands it to bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.account.AccountView;
import com.evrofen.android.app.feature.main.home.HomeView;
import com.evrofen.android.app.feature.main.staking.StakingView;
import com.evrofen.android.app.feature.main.wallet.WalletView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AccountView accountView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final HomeView homeView;

  @NonNull
  public final FloatingActionButton sendReceiveButton;

  @NonNull
  public final StakingView stakingView;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final WalletView walletView;

  /**
   * Parameter order follows the field order. Every parameter has a distinct type, so a misordered
   * call fails to compile rather than binding the wrong view.
   */
  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccountView accountView, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull HomeView homeView, @NonNull FloatingActionButton sendReceiveButton,
      @NonNull StakingView stakingView, @NonNull ViewFlipper viewFlipper,
      @NonNull WalletView walletView) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.bottomNavigationView = bottomNavigationView;
    this.homeView = homeView;
    this.sendReceiveButton = sendReceiveButton;
    this.stakingView = stakingView;
    this.viewFlipper = viewFlipper;
    this.walletView = walletView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means nothing attaches the tree, and the root's
    // layout_ attributes are not applied; the caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Checks run in this fixed order, so when several ids are missing the earliest one is
      // reported. For example, if both accountView and walletView are absent, the message names
      // accountView.
      id = R.id.accountView;
      AccountView accountView = (AccountView) ViewBindings.findChildViewById(view, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // container is a child ConstraintLayout under its own id, separate from the root. It is
      // required for the bind to succeed but is not stored.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.homeView;
      HomeView homeView = (HomeView) ViewBindings.findChildViewById(view, id);
      if (homeView == null) {
        break missingId;
      }

      // This cast runs only after four children were found; a root that is not a CoordinatorLayout
      // throws ClassCastException here, before the remaining lookups.
      CoordinatorLayout rootView = (CoordinatorLayout) view;

      id = R.id.sendReceiveButton;
      FloatingActionButton sendReceiveButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
      if (sendReceiveButton == null) {
        break missingId;
      }

      id = R.id.stakingView;
      StakingView stakingView = (StakingView) ViewBindings.findChildViewById(view, id);
      if (stakingView == null) {
        break missingId;
      }

      // Each screen view is found by its own lookup under the root. bind does not check that
      // HomeView, StakingView or WalletView sit inside the ViewFlipper, only that each id exists
      // somewhere in the tree.
      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(view, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.walletView;
      WalletView walletView = (WalletView) ViewBindings.findChildViewById(view, id);
      if (walletView == null) {
        break missingId;
      }

      // All seven stored views are non-null here because every preceding check either passed or
      // left the block.
      return new ActivityMainBinding(rootView, accountView, bottomNavigationView, homeView,
          sendReceiveButton, stakingView, viewFlipper, walletView);
    }
    // Example: a layout without stakingView leaves id at R.id.stakingView, giving a message ending
    // in the package:id/stakingView resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
