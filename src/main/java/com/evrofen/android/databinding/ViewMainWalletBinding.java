/*
 * Binds the view_main_wallet layout to typed references for its balance texts, equity views,
 * deposit and withdraw buttons and wallet table. inflate creates the layout without a parent and
 * passes the root to bind. bind checks thirteen child IDs in order, stores ten of them with the
 * root, and throws on the first ID that is missing. Several IDs also appear in the home and
 * staking bindings with different declared types, because each binding follows its own layout.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrencoskun.tableview.TableView;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.home.EquityLevelView;
import com.evrofen.android.app.feature.main.home.EquityView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and assigned once in the constructor, so the class holds no mutable state.
 */
public final class ViewMainWalletBinding implements ViewBinding {
  /**
   * Always a RelativeLayout when built through bind, which casts the root before storing it.
   */
  public final RelativeLayout rootView;

  public final TextView balancePercentChangeTextView;

  public final TextView balanceTextView;

  /**
   * LinearLayoutCompat here, while the home binding types the same ID as LinearLayout; each
   * declared type has to match the class in its own layout.
   */
  public final LinearLayoutCompat defaultBalanceLinearLayout;

  public final Button depositButton;

  public final EquityLevelView equityLevelView;

  public final EquityView equityView;

  public final LinearLayoutCompat ptsBalanceLinearLayout;

  public final TextView ptsBalanceTextView;

  public final TableView walletTableView;

  public final Button withdrawButton;

  /**
   * Takes eleven positional arguments with repeated types, two LinearLayoutCompats, three
   * TextViews and two Buttons among them, so swapping two compiles but binds the wrong views.
   */
  public ViewMainWalletBinding(RelativeLayout rootView,
      TextView balancePercentChangeTextView, TextView balanceTextView,
      LinearLayoutCompat defaultBalanceLinearLayout, Button depositButton,
      EquityLevelView equityLevelView, EquityView equityView,
      LinearLayoutCompat ptsBalanceLinearLayout, TextView ptsBalanceTextView,
      TableView walletTableView, Button withdrawButton) {
    this.rootView = rootView;
    this.balancePercentChangeTextView = balancePercentChangeTextView;
    this.balanceTextView = balanceTextView;
    this.defaultBalanceLinearLayout = defaultBalanceLinearLayout;
    this.depositButton = depositButton;
    this.equityLevelView = equityLevelView;
    this.equityView = equityView;
    this.ptsBalanceLinearLayout = ptsBalanceLinearLayout;
    this.ptsBalanceTextView = ptsBalanceTextView;
    this.walletTableView = walletTableView;
    this.withdrawButton = withdrawButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false returns the layout's own root, unattached, so the caller
   * must add getRoot() to a container.
   */
  public static ViewMainWalletBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_main_wallet, null, false));
  }

  /**
   * Checks run in the written order, so with both actionRelativeLayout and withdrawButton missing,
   * the exception names actionRelativeLayout.
   */
  public static ViewMainWalletBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionRelativeLayout;
      // Declared as LinearLayout here although the staking binding expects a RelativeLayout under
      // this ID; the generic lookup casts on assignment and throws ClassCastException on a
      // mismatch.
      LinearLayout actionRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.actionRelativeLayout);
      if (actionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.balanceLinearLayout;
      // Checked for presence only, like actionRelativeLayout and portfolioTitleTextView; none of
      // the three is stored, yet each must exist for bind to succeed.
      LinearLayoutCompat balanceLinearLayout = ViewBindings.findChildViewById(rootView, R.id.balanceLinearLayout);
      if (balanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.balancePercentChangeTextView;
      TextView balancePercentChangeTextView = ViewBindings.findChildViewById(rootView, R.id.balancePercentChangeTextView);
      if (balancePercentChangeTextView == null) {
        break missingId;
      }

      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, R.id.balanceTextView);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.defaultBalanceLinearLayout;
      LinearLayoutCompat defaultBalanceLinearLayout = ViewBindings.findChildViewById(rootView, R.id.defaultBalanceLinearLayout);
      if (defaultBalanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.depositButton;
      Button depositButton = ViewBindings.findChildViewById(rootView, R.id.depositButton);
      if (depositButton == null) {
        break missingId;
      }

      id = R.id.equityLevelView;
      EquityLevelView equityLevelView = ViewBindings.findChildViewById(rootView, R.id.equityLevelView);
      if (equityLevelView == null) {
        break missingId;
      }

      id = R.id.equityView;
      EquityView equityView = ViewBindings.findChildViewById(rootView, R.id.equityView);
      if (equityView == null) {
        break missingId;
      }

      id = R.id.portfolioTitleTextView;
      // Not stored in the binding, but if it is absent the exception names this ID.
      TextView portfolioTitleTextView = ViewBindings.findChildViewById(rootView, R.id.portfolioTitleTextView);
      if (portfolioTitleTextView == null) {
        break missingId;
      }

      id = R.id.ptsBalanceLinearLayout;
      LinearLayoutCompat ptsBalanceLinearLayout = ViewBindings.findChildViewById(rootView, R.id.ptsBalanceLinearLayout);
      if (ptsBalanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.ptsBalanceTextView;
      TextView ptsBalanceTextView = ViewBindings.findChildViewById(rootView, R.id.ptsBalanceTextView);
      if (ptsBalanceTextView == null) {
        break missingId;
      }

      id = R.id.walletTableView;
      TableView walletTableView = ViewBindings.findChildViewById(rootView, R.id.walletTableView);
      if (walletTableView == null) {
        break missingId;
      }

      id = R.id.withdrawButton;
      Button withdrawButton = ViewBindings.findChildViewById(rootView, R.id.withdrawButton);
      if (withdrawButton == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the arguments follow constructor order,
      // and the root cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewMainWalletBinding((RelativeLayout) rootView, balancePercentChangeTextView,
          balanceTextView, defaultBalanceLinearLayout, depositButton, equityLevelView, equityView,
          ptsBalanceLinearLayout, ptsBalanceTextView, walletTableView, withdrawButton);
    }
    // The message carries the full resource name, for example
    // "com.evrofen.android:id/withdrawButton", rather than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
