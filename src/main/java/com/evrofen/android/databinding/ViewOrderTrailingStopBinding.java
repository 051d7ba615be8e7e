/*
 * Wraps the view_order_trailing_stop layout, a LinearLayout root with amount and trailing-price
 * inputs, an instruction text and a DollarPercentCompoundButtonView. inflate builds it detached
 * and calls bind, which requires seven children by id in a fixed order. bind stops at the first
 * that is missing and throws an exception naming it. Only the trailing label is required without
 * being kept.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.DollarPercentCompoundButtonView;
import com.evrofen.android.app.widget.ReactiveEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderTrailingStopBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView amountCurrency;

  public final ReactiveEditText amountInput;

  public final TextView amountLabel;

  public final TextView instructionText;

  /**
   * Taken from the view with id trailingAmountUnitButton; bind casts it to
   * DollarPercentCompoundButtonView, so the layout must declare that type under the id.
   */
  public final DollarPercentCompoundButtonView trailingAmountUnit;

  public final ReactiveEditText trailingPriceInput;

  /**
   * Stores the six child views and the root. amountCurrency, amountLabel and instructionText are
   * all TextView, so a swapped argument still compiles.
   */
  public ViewOrderTrailingStopBinding(LinearLayout rootView,
      TextView amountCurrency, ReactiveEditText amountInput,
      TextView amountLabel, TextView instructionText,
      DollarPercentCompoundButtonView trailingAmountUnit,
      ReactiveEditText trailingPriceInput) {
    this.rootView = rootView;
    this.amountCurrency = amountCurrency;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.instructionText = instructionText;
    this.trailingAmountUnit = trailingAmountUnit;
    this.trailingPriceInput = trailingPriceInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so the caller must attach getRoot() itself.
   */
  public static ViewOrderTrailingStopBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_order_trailing_stop, null, false);
    return bind(root);
  }

  /**
   * id always holds the last searched id, so a break out of the labelled block leaves the failing
   * one ready to be reported.
   */
  public static ViewOrderTrailingStopBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.amountCurrencyTextView;
      TextView amountCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountCurrency == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      ReactiveEditText amountInput = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.amountLabelTextView;
      TextView amountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.trailingAmountUnitButton;
      DollarPercentCompoundButtonView trailingAmountUnit =
          (DollarPercentCompoundButtonView) ViewBindings.findChildViewById(rootView, id);
      if (trailingAmountUnit == null) {
        break missingId;
      }

      // Searched only to enforce its presence; it has no field.
      id = R.id.trailingLabelTextView;
      TextView trailingLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trailingLabelTextView == null) {
        break missingId;
      }

      id = R.id.trailingPriceEditText;
      ReactiveEditText trailingPriceInput = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (trailingPriceInput == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded; the cast to LinearLayout throws if the root
      // has another type.
      return new ViewOrderTrailingStopBinding((LinearLayout) rootView, amountCurrency, amountInput,
          amountLabel, instructionText, trailingAmountUnit, trailingPriceInput);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
