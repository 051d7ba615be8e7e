/*
 * Binds a list tile whose LinearLayoutCompat root holds an icon, a title and a subtitle. bind
 * requires all three IDs but keeps only the two text views. The icon lookup serves as a presence
 * check, so a layout without the icon makes bind throw.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewListTileBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final TextView subTitleTextView;

  public final TextView titleTextView;

  /**
   * The subtitle comes before the title here; both are TextViews, so a swapped call would compile
   * and put each text in the other view.
   */
  public ViewListTileBinding(LinearLayoutCompat rootView, TextView subTitleTextView,
      TextView titleTextView) {
    this.rootView = rootView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewListTileBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewListTileBinding((LinearLayoutCompat) rootView, subTitleTextView,
          titleTextView);
    }
    // id still holds the ID whose lookup failed, for example R.id.iconImageView when the icon is
    // absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewListTileBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_list_tile, null, false));
  }
}
