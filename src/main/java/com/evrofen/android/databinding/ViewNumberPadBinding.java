/*
 * Holds typed references to the number pad layout: a LinearLayout root, ten digit Buttons, a dot
 * Button and an IconButton for backspace. inflate builds the layout with no parent and passes it
 * to bind. bind finds each key by id and throws a NullPointerException naming the first id it
 * cannot find. Only when every key is found does it construct the binding, whose final fields are
 * set once and always point at the views of that one layout.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.IconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNumberPadBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; inflate attaches it to nothing, so this is
   * the view a caller must add to a container.
   */
  public final LinearLayout rootView;

  public final IconButton backspaceButton;

  public final Button dotButton;

  public final Button eightButton;

  public final Button fiveButton;

  public final Button fourButton;

  public final Button nineButton;

  public final Button oneButton;

  public final Button sevenButton;

  public final Button sixButton;

  public final Button threeButton;

  public final Button twoButton;

  public final Button zeroButton;

  /**
   * Arguments are positional and eleven of them are plain Buttons, so swapping two in a call still
   * compiles but wires a key to the wrong field; bind passes them in field order.
   */
  public ViewNumberPadBinding(LinearLayout rootView,
      IconButton backspaceButton, Button dotButton,
      Button eightButton, Button fiveButton, Button fourButton,
      Button nineButton, Button oneButton, Button sevenButton,
      Button sixButton, Button threeButton, Button twoButton,
      Button zeroButton) {
    this.rootView = rootView;
    this.backspaceButton = backspaceButton;
    this.dotButton = dotButton;
    this.eightButton = eightButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewNumberPadBinding inflate(LayoutInflater inflater) {
    // The null parent and false attach flag leave the root detached and without layout params from
    // a parent, so the caller adds getRoot to a container itself.
    return bind(inflater.inflate(R.layout.view_number_pad, null, false));
  }

  public static ViewNumberPadBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return means
    // every key was found.
    missingId: {
      id = R.id.backspaceButton;
      // The cast throws ClassCastException, rather than the missing-view error, if a view with
      // this id exists but is not an IconButton.
      IconButton backspaceButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.dotButton;
      Button dotButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dotButton == null) {
        break missingId;
      }

      id = R.id.eightButton;
      Button eightButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (eightButton == null) {
        break missingId;
      }

      id = R.id.fiveButton;
      Button fiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fiveButton == null) {
        break missingId;
      }

      id = R.id.fourButton;
      Button fourButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fourButton == null) {
        break missingId;
      }

      id = R.id.nineButton;
      Button nineButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (nineButton == null) {
        break missingId;
      }

      id = R.id.oneButton;
      Button oneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.sevenButton;
      Button sevenButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sevenButton == null) {
        break missingId;
      }

      id = R.id.sixButton;
      Button sixButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sixButton == null) {
        break missingId;
      }

      id = R.id.threeButton;
      Button threeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (threeButton == null) {
        break missingId;
      }

      id = R.id.twoButton;
      Button twoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (twoButton == null) {
        break missingId;
      }

      id = R.id.zeroButton;
      Button zeroButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (zeroButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing key is reported before a root
      // that is not a LinearLayout.
      return new ViewNumberPadBinding((LinearLayout) rootView, backspaceButton, dotButton,
          eightButton, fiveButton, fourButton, nineButton, oneButton, sevenButton, sixButton,
          threeButton, twoButton, zeroButton);
    }
    // getResourceName returns the package:type/entry form, so a missing dotButton yields a message
    // ending in id/dotButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
