/*
 * Binds the activity_destionation_instruction layout to typed view references. inflate builds the
 * view tree with no parent and hands it to bind. bind casts the root to LinearLayout, checks four
 * required children by id and keeps three of them in final fields. A lookup that returns null
 * stops the checks at that id and becomes a NullPointerException naming the resource, so a binding
 * object only exists once every required child has been found.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDestionationInstructionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the views exactly as given, without checking them; only bind verifies that each one
   * came from the layout.
   */
  public ActivityDestionationInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestionationInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new tree unattached, so the caller has to
    // attach getRoot() itself. With no parent to build LayoutParams from, layout_ attributes on
    // the root element are not applied.
    return bind(inflater.inflate(R.layout.activity_destionation_instruction, null, false));
  }

  @NonNull
  public static ActivityDestionationInstructionBinding bind(@NonNull View view) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
      // child is looked up.
      LinearLayout container = (LinearLayout) view;

      // destinationTextView is checked but not stored, so a layout without it still fails the
      // bind.
      id = R.id.destinationTextView;
      TextView destinationTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (destinationTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActivityDestionationInstructionBinding(container, recyclerView,
          subtitleTextView, titleTextView);
    }
    // id still holds the last id tried. For example, if titleTextView is absent, the message ends
    // with its resource name in package:id/entry form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
