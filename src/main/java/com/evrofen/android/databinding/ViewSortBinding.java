/*
 * Binds a sort control layout whose LinearLayout root holds an ascending and a descending image
 * view. inflate creates it detached, and bind looks up the two images in that order. bind throws
 * NullPointerException naming the first one missing, or else casts the root and builds the
 * binding.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSortBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ascendingImageView;

  public final ImageView descendingImageView;

  public ViewSortBinding(LinearLayout rootView, ImageView ascendingImageView,
      ImageView descendingImageView) {
    this.rootView = rootView;
    this.ascendingImageView = ascendingImageView;
    this.descendingImageView = descendingImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSortBinding inflate(LayoutInflater inflater) {
    // The view is not attached, so the caller places getRoot() in its own parent.
    return bind(inflater.inflate(R.layout.view_sort, null, false));
  }

  public static ViewSortBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked before the descending image, so if both are missing the message names
      // ascendingImageView.
      id = R.id.ascendingImageView;
      ImageView ascendingImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ascendingImageView);
      if (ascendingImageView == null) {
        break missingId;
      }

      id = R.id.descendingImageView;
      ImageView descendingImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.descendingImageView);
      if (descendingImageView == null) {
        break missingId;
      }

      return new ViewSortBinding((LinearLayout) rootView, ascendingImageView, descendingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
