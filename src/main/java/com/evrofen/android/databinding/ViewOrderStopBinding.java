/*
 * Wraps the view_order_stop layout, a LinearLayout holding trigger-price and amount inputs, an
 * estimate line, a quote and an available balance. inflate creates the tree without a parent, and
 * bind checks eleven children by id in a fixed order. The first one not found aborts bind with a
 * NullPointerException that names it. Only the available-balance and trigger labels are checked
 * without being stored; the other nine become final fields in constructor order.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.ReactiveEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderStopBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Filled from the view with id amountCurrencyTextView; the other fields likewise come from ids
   * ending in TextView or EditText.
   */
  public final TextView amountCurrency;

  public final ReactiveEditText amountInput;

  public final TextView amountLabel;

  public final TextView availableBalanceText;

  public final TextView estimateCurrency;

  public final TextView estimateLabel;

  public final TextView estimateText;

  public final TextView quoteText;

  public final ReactiveEditText triggerPriceInput;

  /**
   * Copies the references as given. Seven TextView parameters sit side by side, so the argument
   * order must match the field meaning exactly.
   */
  public ViewOrderStopBinding(LinearLayout rootView, TextView amountCurrency,
      ReactiveEditText amountInput, TextView amountLabel,
      TextView availableBalanceText, TextView estimateCurrency,
      TextView estimateLabel, TextView estimateText, TextView quoteText,
      ReactiveEditText triggerPriceInput) {
    this.rootView = rootView;
    this.amountCurrency = amountCurrency;
    this.amountInput = amountInput;
    this.amountLabel = amountLabel;
    this.availableBalanceText = availableBalanceText;
    this.estimateCurrency = estimateCurrency;
    this.estimateLabel = estimateLabel;
    this.estimateText = estimateText;
    this.quoteText = quoteText;
    this.triggerPriceInput = triggerPriceInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false the returned root is unattached, and the caller
   * decides where it goes.
   */
  public static ViewOrderStopBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.view_order_stop, null, false);
    return bind(root);
  }

  /**
   * Every step sets id before calling findChildViewById, so a null result plus the break leaves
   * the failing id in place for the error message below.
   */
  public static ViewOrderStopBinding bind(View rootView) {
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

      // Required for bind to succeed even though the label is never stored.
      id = R.id.availableBalanceLabelTextView;
      TextView availableBalanceLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabelTextView == null) {
        break missingId;
      }

      id = R.id.availableBalanceTextView;
      TextView availableBalanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceText == null) {
        break missingId;
      }

      id = R.id.estimateCurrencyTextView;
      TextView estimateCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateCurrency == null) {
        break missingId;
      }

      id = R.id.estimateLabelTextView;
      TextView estimateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateLabel == null) {
        break missingId;
      }

      id = R.id.estimateTextView;
      TextView estimateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (estimateText == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      // Checked for presence only; like the available-balance label, it has no field.
      id = R.id.triggerLabelTextView;
      TextView triggerLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (triggerLabelTextView == null) {
        break missingId;
      }

      id = R.id.triggerPriceEditText;
      // The cast requires this id to belong to a ReactiveEditText; any other widget throws
      // ClassCastException.
      ReactiveEditText triggerPriceInput = (ReactiveEditText) ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceInput == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root must be a LinearLayout.
      return new ViewOrderStopBinding((LinearLayout) rootView, amountCurrency, amountInput,
          amountLabel, availableBalanceText, estimateCurrency, estimateLabel, estimateText,
          quoteText, triggerPriceInput);
    }
    // Converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
