/*
 * Binds a wire-instruction row with a RelativeLayout root, a copy icon, a label and a value text,
 * all kept as fields. bind checks the three child IDs in order and throws, naming the first
 * missing one. inflate creates the row without a parent and binds it.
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

public final class ViewHolderWireInstructionBinding implements ViewBinding {
  public final ImageView copyImageView;

  public final TextView labelTextView;

  public final TextView valueTextView;

  public final RelativeLayout rootView;

  /**
   * copyImageView comes before rootView in this parameter list, and bind passes its arguments in
   * that order. labelTextView and valueTextView share a type, so swapping them would compile yet
   * show each text in the other's view.
   */
  public ViewHolderWireInstructionBinding(ImageView copyImageView, RelativeLayout rootView,
      TextView labelTextView, TextView valueTextView) {
    this.rootView = rootView;
    this.copyImageView = copyImageView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewHolderWireInstructionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.copyImageView;
      ImageView copyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found.
      return new ViewHolderWireInstructionBinding(copyImageView, (RelativeLayout) rootView,
          labelTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHolderWireInstructionBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_holder_wire_instruction, null, false));
  }
}
