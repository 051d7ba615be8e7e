/*
 * Holds typed references to the ten child views of a quote description layout, so callers can read
 * and set them without repeated lookups. The static bind method takes a view that is already
 * inflated and finds each child by its resource id in a fixed order. It stops at the first child
 * that is absent; when all are found, it passes them with the root to the constructor. No inflate
 * method is offered, so the caller must inflate the layout first and then call bind. The root is
 * kept as a plain View, with no cast to any layout class.
 */
package com.evrofen.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewQuoteDescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot and stored as given, so this binding accepts any View class as its root.
   */
  public final View rootView;

  public final Button confirmButton;

  public final FrameLayout contentLayer;

  public final TextView feeValueTextView;

  public final TextView priceValueTextView;

  public final FrameLayout quoteLayer;

  public final TextView quoteTitle;

  public final TextView totalBaseTextView;

  public final TextView totalBaseValueTextView;

  public final TextView totalQuoteTextView;

  public final TextView totalQuoteValueTextView;

  /**
   * bind calls this only after every lookup has returned non-null; calling the constructor
   * directly skips those checks.
   */
  public ViewQuoteDescriptionBinding(View rootView, Button confirmButton,
      FrameLayout contentLayer, TextView feeValueTextView,
      TextView priceValueTextView, FrameLayout quoteLayer,
      TextView quoteTitle, TextView totalBaseTextView,
      TextView totalBaseValueTextView, TextView totalQuoteTextView,
      TextView totalQuoteValueTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayer = contentLayer;
    this.feeValueTextView = feeValueTextView;
    this.priceValueTextView = priceValueTextView;
    this.quoteLayer = quoteLayer;
    this.quoteTitle = quoteTitle;
    this.totalBaseTextView = totalBaseTextView;
    this.totalBaseValueTextView = totalBaseValueTextView;
    this.totalQuoteTextView = totalQuoteTextView;
    this.totalQuoteValueTextView = totalQuoteValueTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, and the first missing view ends the search, so only that id is
   * reported even when later views are also absent.
   */
  public static ViewQuoteDescriptionBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below; the block ends normally only through the return at its end.
    missingId: {
      id = R.id.confirmButton;
      // If a view is found under this id but has another class, the cast throws ClassCastException
      // instead of the missing-view error.
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, R.id.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contentLayer;
      FrameLayout contentLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayer);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.feeValueTextView;
      TextView feeValueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.feeValueTextView);
      if (feeValueTextView == null) {
        break missingId;
      }

      id = R.id.priceValueTextView;
      TextView priceValueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.priceValueTextView);
      if (priceValueTextView == null) {
        break missingId;
      }

      id = R.id.quoteLayer;
      FrameLayout quoteLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.quoteLayer);
      if (quoteLayer == null) {
        break missingId;
      }

      id = R.id.quoteTitle;
      TextView quoteTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.quoteTitle);
      if (quoteTitle == null) {
        break missingId;
      }

      id = R.id.totalBaseTextView;
      TextView totalBaseTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalBaseTextView);
      if (totalBaseTextView == null) {
        break missingId;
      }

      id = R.id.totalBaseValueTextView;
      TextView totalBaseValueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalBaseValueTextView);
      if (totalBaseValueTextView == null) {
        break missingId;
      }

      id = R.id.totalQuoteTextView;
      TextView totalQuoteTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalQuoteTextView);
      if (totalQuoteTextView == null) {
        break missingId;
      }

      id = R.id.totalQuoteValueTextView;
      TextView totalQuoteValueTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.totalQuoteValueTextView);
      if (totalQuoteValueTextView == null) {
        break missingId;
      }

      return new ViewQuoteDescriptionBinding(rootView, confirmButton, contentLayer,
          feeValueTextView, priceValueTextView, quoteLayer, quoteTitle, totalBaseTextView,
          totalBaseValueTextView, totalQuoteTextView, totalQuoteValueTextView);
    }
    // Example: if confirmButton is found but contentLayer is not, id still holds R.id.contentLayer
    // here, and getResourceName turns it into a name of the form package:id/contentLayer for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its resource name rather than its raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
