/*
 * Binds a settings row layout whose root is a RelativeLayout and exposes its label text view.
 * inflate creates the layout detached and passes it to bind. bind requires both an icon image and
 * a label to be present, but keeps only the label and the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingsLineBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView labelTextView;

  public ViewSettingsLineBinding(RelativeLayout rootView,
      TextView labelTextView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewSettingsLineBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the caller attaches getRoot(), and its layout params come from
    // whatever parent it is added to.
    return bind(inflater.inflate(R.layout.view_settings_line, null, false));
  }

  public static ViewSettingsLineBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The icon is looked up first, so when both children are absent the error names the icon.
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTextView);
      if (labelTextView == null) {
        break missingId;
      }

      return new ViewSettingsLineBinding((RelativeLayout) rootView, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
