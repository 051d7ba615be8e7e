/*
 * Gives typed access to the two text views of the view_holder_currency_row layout, so a row can be
 * filled without repeated lookups. inflate creates the layout and passes its root to bind. bind
 * finds each required child by ID, casts the root to LinearLayoutCompat and builds the binding. If
 * a child is missing, bind throws a NullPointerException that names the ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderCurrencyRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final TextView dateTimeTextView;

  public ViewHolderCurrencyRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView currencyTextView, @NonNull TextView dateTimeTextView) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.dateTimeTextView = dateTimeTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCurrencyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent, so its root's layout_* attributes are not turned
    // into layout params. The container that later adds the view decides its size.
    return bind(inflater.inflate(R.layout.view_holder_currency_row, null, false));
  }

  @NonNull
  public static ViewHolderCurrencyRowBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // Each null check breaks out of the labeled block while id still holds the ID that failed,
    // which lets the code after the block report it. A successful return inside the block skips
    // the throw.
    missingId: {
      id = R.id.currencyTextView;
      TextView currencyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.dateTimeTextview;
      TextView dateTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      return new ViewHolderCurrencyRowBinding((LinearLayoutCompat) rootView, currencyTextView,
          dateTimeTextView);
    }
    // getResourceName turns the int ID into its full resource name. For example, a missing
    // currencyTextView gives "Missing required view with ID:
    // com.evrofen.android:id/currencyTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
