/*
 * Binds the view_main_home layout to typed references for its balance, sort header, search,
 * sign-in and currency list views. inflate creates the hierarchy without a parent and passes the
 * root to bind. bind checks twenty-two child IDs in order, stores twenty of them with the root,
 * and throws on the first ID that is absent. Instances hold only final references, so all
 * behaviour lives in whatever code reads these fields after binding.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.home.EquityLevelView;
import com.evrofen.android.app.feature.main.home.FilterCurrencyView;
import com.evrofen.android.app.widget.SortView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set by the constructor; the class adds no listeners or state of its
 * own.
 */
public final class ViewMainHomeBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout before storing it, so this field is never a
   * different class.
   */
  public final RelativeLayout rootView;

  public final LinearLayout assetHeaderLinearLayout;

  public final SortView assetSortView;

  /**
   * LinearLayoutCompat here but LinearLayout for defaultBalanceLinearLayout; each declared type
   * has to match the class the layout uses for that ID.
   */
  public final LinearLayoutCompat balanceLinearLayout;

  public final TextView balancePercentChangeTextView;

  public final TextView balanceTextView;

  public final Button createAccountButton;

  public final RecyclerView currencyRecyclerView;

  public final LinearLayout defaultBalanceLinearLayout;

  /**
   * Stored under the same type that bind passes to the generic lookup, so the layout must declare
   * this ID as an EquityLevelView or a subclass.
   */
  public final EquityLevelView equityLevelView;

  public final FilterCurrencyView filterCurrencyView;

  public final LinearLayout priceHeaderLinearLayout;

  /**
   * One of three SortView fields; each is found by its own ID, so the three cannot share an ID in
   * the layout.
   */
  public final SortView priceSortView;

  public final LinearLayoutCompat ptsBalanceLinearLayout;

  public final TextView ptsBalanceTextView;

  public final TextInputEditText searchEditText;

  public final TextInputLayout searchInputLayout;

  public final Button signInButton;

  public final LinearLayout volumeHeaderLinearLayout;

  public final SortView volumeSortView;

  public final LinearLayout welcomeLinearLayout;

  /**
   * All twenty-one arguments are positional and many share a type, with four LinearLayouts, three
   * SortViews and four TextViews, so swapping two compiles but binds the wrong views; bind passes
   * them in field order.
   */
  public ViewMainHomeBinding(RelativeLayout rootView,
      LinearLayout assetHeaderLinearLayout, SortView assetSortView,
      LinearLayoutCompat balanceLinearLayout,
      TextView balancePercentChangeTextView, TextView balanceTextView,
      Button createAccountButton, RecyclerView currencyRecyclerView,
      LinearLayout defaultBalanceLinearLayout, EquityLevelView equityLevelView,
      FilterCurrencyView filterCurrencyView,
      LinearLayout priceHeaderLinearLayout, SortView priceSortView,
      LinearLayoutCompat ptsBalanceLinearLayout, TextView ptsBalanceTextView,
      TextInputEditText searchEditText, TextInputLayout searchInputLayout,
      Button signInButton, LinearLayout volumeHeaderLinearLayout,
      SortView volumeSortView, LinearLayout welcomeLinearLayout) {
    this.rootView = rootView;
    this.assetHeaderLinearLayout = assetHeaderLinearLayout;
    this.assetSortView = assetSortView;
    this.balanceLinearLayout = balanceLinearLayout;
    this.balancePercentChangeTextView = balancePercentChangeTextView;
    this.balanceTextView = balanceTextView;
    this.createAccountButton = createAccountButton;
    this.currencyRecyclerView = currencyRecyclerView;
    this.defaultBalanceLinearLayout = defaultBalanceLinearLayout;
    this.equityLevelView = equityLevelView;
    this.filterCurrencyView = filterCurrencyView;
    this.priceHeaderLinearLayout = priceHeaderLinearLayout;
    this.priceSortView = priceSortView;
    this.ptsBalanceLinearLayout = ptsBalanceLinearLayout;
    this.ptsBalanceTextView = ptsBalanceTextView;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.signInButton = signInButton;
    this.volumeHeaderLinearLayout = volumeHeaderLinearLayout;
    this.volumeSortView = volumeSortView;
    this.welcomeLinearLayout = welcomeLinearLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false returns the layout's own root, unattached, so the caller
   * must add getRoot() to a container.
   */
  public static ViewMainHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_main_home, null, false));
  }

  /**
   * Lookups follow the order written, so when several views are absent the exception names the
   * earliest one, for example assetHeaderLinearLayout ahead of welcomeLinearLayout.
   */
  public static ViewMainHomeBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.assetHeaderLinearLayout;
      // The generic lookup casts on assignment, so a view of another class under this ID throws
      // ClassCastException rather than returning null.
      LinearLayout assetHeaderLinearLayout = ViewBindings.findChildViewById(rootView, R.id.assetHeaderLinearLayout);
      if (assetHeaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.assetSortView;
      SortView assetSortView = ViewBindings.findChildViewById(rootView, R.id.assetSortView);
      if (assetSortView == null) {
        break missingId;
      }

      id = R.id.balanceLinearLayout;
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

      id = R.id.createAccountButton;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, R.id.createAccountButton);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.currencyRecyclerView;
      RecyclerView currencyRecyclerView = ViewBindings.findChildViewById(rootView, R.id.currencyRecyclerView);
      if (currencyRecyclerView == null) {
        break missingId;
      }

      id = R.id.defaultBalanceLinearLayout;
      LinearLayout defaultBalanceLinearLayout = ViewBindings.findChildViewById(rootView, R.id.defaultBalanceLinearLayout);
      if (defaultBalanceLinearLayout == null) {
        break missingId;
      }

      id = R.id.equityLevelView;
      EquityLevelView equityLevelView = ViewBindings.findChildViewById(rootView, R.id.equityLevelView);
      if (equityLevelView == null) {
        break missingId;
      }

      id = R.id.filterCurrencyView;
      FilterCurrencyView filterCurrencyView = ViewBindings.findChildViewById(rootView, R.id.filterCurrencyView);
      if (filterCurrencyView == null) {
        break missingId;
      }

      id = R.id.headerRelativeLayout;
      // Checked for presence only, like marketTitleTextView below, and declared as LinearLayout,
      // so the layout must use that class or a subclass for this ID.
      LinearLayout headerRelativeLayout = ViewBindings.findChildViewById(rootView, R.id.headerRelativeLayout);
      if (headerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.marketTitleTextView;
      // Not stored in the binding, but if it is absent bind still throws, naming this ID.
      TextView marketTitleTextView = ViewBindings.findChildViewById(rootView, R.id.marketTitleTextView);
      if (marketTitleTextView == null) {
        break missingId;
      }

      id = R.id.priceHeaderLinearLayout;
      LinearLayout priceHeaderLinearLayout = ViewBindings.findChildViewById(rootView, R.id.priceHeaderLinearLayout);
      if (priceHeaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.priceSortView;
      SortView priceSortView = ViewBindings.findChildViewById(rootView, R.id.priceSortView);
      if (priceSortView == null) {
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

      id = R.id.searchEditText;
      // The edit text and its input layout are looked up separately from rootView, not from each
      // other, so both IDs must be present in the hierarchy.
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.searchEditText);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, R.id.searchInputLayout);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, R.id.signInButton);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.volumeHeaderLinearLayout;
      LinearLayout volumeHeaderLinearLayout = ViewBindings.findChildViewById(rootView, R.id.volumeHeaderLinearLayout);
      if (volumeHeaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.volumeSortView;
      SortView volumeSortView = ViewBindings.findChildViewById(rootView, R.id.volumeSortView);
      if (volumeSortView == null) {
        break missingId;
      }

      id = R.id.welcomeLinearLayout;
      LinearLayout welcomeLinearLayout = ViewBindings.findChildViewById(rootView, R.id.welcomeLinearLayout);
      if (welcomeLinearLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the argument order mirrors the
      // constructor, and the root cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ViewMainHomeBinding((RelativeLayout) rootView, assetHeaderLinearLayout,
          assetSortView, balanceLinearLayout, balancePercentChangeTextView, balanceTextView,
          createAccountButton, currencyRecyclerView, defaultBalanceLinearLayout, equityLevelView,
          filterCurrencyView, priceHeaderLinearLayout, priceSortView, ptsBalanceLinearLayout,
          ptsBalanceTextView, searchEditText, searchInputLayout, signInButton, volumeHeaderLinearLayout,
          volumeSortView, welcomeLinearLayout);
    }
    // getResourceName gives the full name, for example "com.evrofen.android:id/welcomeLinearLayout".
    // This line runs only after a break, so id always holds a looked-up ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
