/*
 * Binds the views of the currency details layout: two amount texts, deposit and withdraw images,
 * stake and trade buttons, and a history list with an empty-state layout. inflate creates the tree
 * without a parent and calls bind. bind resolves each required id under the root and either builds
 * the binding or throws a NullPointerException naming the first missing id. getRoot returns the
 * RelativeLayout root that bind received.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.recyclerview.ReactiveRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCurrencyDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountDollarText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView depositImage;

  @NonNull
  public final LinearLayout emptyLinearLayout;

  @NonNull
  public final ReactiveRecyclerView historyRecycler;

  @NonNull
  public final Button stakeButton;

  @NonNull
  public final Button tradeButton;

  @NonNull
  public final ImageView withdrawImage;

  /**
   * Only stores references. bind supplies the arguments in field order, with the cast root first.
   */
  public ActivityCurrencyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountDollarText, @NonNull TextView amountText,
      @NonNull ImageView depositImage, @NonNull LinearLayout emptyLinearLayout,
      @NonNull ReactiveRecyclerView historyRecycler, @NonNull Button stakeButton,
      @NonNull Button tradeButton, @NonNull ImageView withdrawImage) {
    this.rootView = rootView;
    this.amountDollarText = amountDollarText;
    this.amountText = amountText;
    this.depositImage = depositImage;
    this.emptyLinearLayout = emptyLinearLayout;
    this.historyRecycler = historyRecycler;
    this.stakeButton = stakeButton;
    this.tradeButton = tradeButton;
    this.withdrawImage = withdrawImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, so placing getRoot() on
    // screen is left to the caller.
    return bind(inflater.inflate(R.layout.activity_currency_details, null, false));
  }

  @NonNull
  public static ActivityCurrencyDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block to the throw while id still holds the id that was
    // not found. The return is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.amountDollarTextView;
      TextView amountDollarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountDollarText == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // This root cast sits between lookups. If both amount views exist but the root is not a
      // RelativeLayout, ClassCastException is thrown before depositImageView is checked. A missing
      // amountTextView gives the NullPointerException instead.
      RelativeLayout balanceDetails = (RelativeLayout) rootView;

      id = R.id.depositImageView;
      ImageView depositImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (depositImage == null) {
        break missingId;
      }

      id = R.id.emptyLinearLayout;
      LinearLayout emptyLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLinearLayout == null) {
        break missingId;
      }

      // emptyTextView, headerLinearLayout and historyLabelTextView must exist for bind to succeed,
      // but the constructor takes no argument for any of them.
      id = R.id.emptyTextView;
      TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.headerLinearLayout;
      LinearLayout headerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLinearLayout == null) {
        break missingId;
      }

      id = R.id.historyLabelTextView;
      TextView historyLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyLabelTextView == null) {
        break missingId;
      }

      id = R.id.historyRecyclerView;
      ReactiveRecyclerView historyRecycler = (ReactiveRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = R.id.stakeButton;
      Button stakeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (stakeButton == null) {
        break missingId;
      }

      id = R.id.tradeButton;
      Button tradeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tradeButton == null) {
        break missingId;
      }

      id = R.id.withdrawImageView;
      ImageView withdrawImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (withdrawImage == null) {
        break missingId;
      }

      return new ActivityCurrencyDetailsBinding(balanceDetails, amountDollarText, amountText,
          depositImage, emptyLinearLayout, historyRecycler, stakeButton, tradeButton, withdrawImage
          );
    }
    // Example: if historyRecyclerView is absent, id equals R.id.historyRecyclerView at this point,
    // and the message names that id's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
