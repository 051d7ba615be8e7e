/*
 * Binds the view_holder_asset layout, a RelativeLayout row holding a check box, an image and two
 * text views. inflate builds the detached tree, and bind looks up five children in a fixed order,
 * stopping at the first one that is absent. The root and the four views kept as fields then go to
 * the constructor, so a binding exists only when every looked-up child was found.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHolderAssetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView currencyImageView;

  @NonNull
  public final TextView currencyNameTextView;

  @NonNull
  public final TextView currencySymbolTextView;

  public ViewHolderAssetBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView currencyImageView, @NonNull TextView currencyNameTextView,
      @NonNull TextView currencySymbolTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.currencyImageView = currencyImageView;
    this.currencyNameTextView = currencyNameTextView;
    this.currencySymbolTextView = currencySymbolTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_asset, null, false));
  }

  @NonNull
  public static ViewHolderAssetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before testing for null, so the labelled break leaves id set to the
    // failing child. Java's definite-assignment rule requires id to be set on every path that
    // reaches the code after the block.
    missingId: {
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id = R.id.checkBox);
      if (checkBox == null) {
        break missingId;
      }

      ImageView currencyImageView = ViewBindings.findChildViewById(rootView, id = R.id.currencyImageView);
      if (currencyImageView == null) {
        break missingId;
      }

      TextView currencyNameTextView = ViewBindings.findChildViewById(rootView, id = R.id.currencyNameTextView);
      if (currencyNameTextView == null) {
        break missingId;
      }

      TextView currencySymbolTextView = ViewBindings.findChildViewById(rootView, id = R.id.currencySymbolTextView);
      if (currencySymbolTextView == null) {
        break missingId;
      }

      LinearLayout identifierLinearLayout = ViewBindings.findChildViewById(rootView, id = R.id.identifierLinearLayout);
      if (identifierLinearLayout == null) {
        break missingId;
      }

      return new ViewHolderAssetBinding((RelativeLayout) rootView, checkBox, currencyImageView,
          currencyNameTextView, currencySymbolTextView);
    }
    // Example: if both checkBox and currencySymbolTextView are absent, only checkBox is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
