/*
 * Gives typed access to the views of the activity_twap_instruction layout. inflate builds that
 * layout without a parent and passes its root to bind. bind checks a fixed list of child ids in
 * order and then either fills every field through the constructor or throws, naming the first id
 * it could not find. The fields are final and set once, so a binding always points into the one
 * tree it was built from, and getRoot hands back the top of that tree for the caller to attach.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;
import com.evrofen.android.app.widget.TimeUnitView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The public fields expose the root, the continue button, the list, and two groups of four
 * TimeUnitView widgets (day, hour, minute and second, then the same four with a trade prefix).
 */
public final class ActivityTwapInstructionBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to RelativeLayout, so a layout whose root is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TimeUnitView dayTimeUnitView;

  @NonNull
  public final TimeUnitView hourTimeUnitView;

  @NonNull
  public final TimeUnitView minuteTimeUnitView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TimeUnitView secondTimeUnitView;

  @NonNull
  public final TimeUnitView tradeDayTimeUnitView;

  @NonNull
  public final TimeUnitView tradeHourTimeUnitView;

  @NonNull
  public final TimeUnitView tradeMinuteTimeUnitView;

  @NonNull
  public final TimeUnitView tradeSecondTimeUnitView;

  /**
   * Stores the views exactly as given; only bind checks that each one is present in the tree, and
   * a direct caller of this constructor gets no such check.
   */
  public ActivityTwapInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button continueButton, @NonNull TimeUnitView dayTimeUnitView,
      @NonNull TimeUnitView hourTimeUnitView, @NonNull TimeUnitView minuteTimeUnitView,
      @NonNull RecyclerView recyclerView, @NonNull TimeUnitView secondTimeUnitView,
      @NonNull TimeUnitView tradeDayTimeUnitView, @NonNull TimeUnitView tradeHourTimeUnitView,
      @NonNull TimeUnitView tradeMinuteTimeUnitView, @NonNull TimeUnitView tradeSecondTimeUnitView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.dayTimeUnitView = dayTimeUnitView;
    this.hourTimeUnitView = hourTimeUnitView;
    this.minuteTimeUnitView = minuteTimeUnitView;
    this.recyclerView = recyclerView;
    this.secondTimeUnitView = secondTimeUnitView;
    this.tradeDayTimeUnitView = tradeDayTimeUnitView;
    this.tradeHourTimeUnitView = tradeHourTimeUnitView;
    this.tradeMinuteTimeUnitView = tradeMinuteTimeUnitView;
    this.tradeSecondTimeUnitView = tradeSecondTimeUnitView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * A null parent with attachToRoot false returns the layout's own root detached and without
   * parent layout params, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTwapInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_twap_instruction, null, false));
  }

  /**
   * Succeeds only when all fourteen ids checked below are found beneath rootView. The title,
   * subtitle, total-time and trade-interval text views are checked for presence only, so removing
   * any of them from the layout makes this throw. The ids are checked in alphabetical order, so
   * when several are missing only the first in that order is reported.
   */
  @NonNull
  public static ActivityTwapInstructionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every failed check jumps out of this labeled block to the shared throw, with id still
    // holding the id that failed; the block's last statement returns, so the throw is reached only
    // through a break.
    missingId: {
      id = R.id.continueButton;
      // findChildViewById searches the root's descendants rather than matching the root itself,
      // and the cast assumes the view with this id is a Button.
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dayTimeUnitView;
      TimeUnitView dayTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (dayTimeUnitView == null) {
        break missingId;
      }

      id = R.id.hourTimeUnitView;
      TimeUnitView hourTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (hourTimeUnitView == null) {
        break missingId;
      }

      id = R.id.minuteTimeUnitView;
      TimeUnitView minuteTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (minuteTimeUnitView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondTimeUnitView;
      TimeUnitView secondTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (secondTimeUnitView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalTimeTextView;
      TextView totalTimeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTextView == null) {
        break missingId;
      }

      id = R.id.tradeDayTimeUnitView;
      TimeUnitView tradeDayTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (tradeDayTimeUnitView == null) {
        break missingId;
      }

      id = R.id.tradeHourTimeUnitView;
      TimeUnitView tradeHourTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (tradeHourTimeUnitView == null) {
        break missingId;
      }

      id = R.id.tradeIntervalTextView;
      TextView tradeIntervalTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tradeIntervalTextView == null) {
        break missingId;
      }

      id = R.id.tradeMinuteTimeUnitView;
      TimeUnitView tradeMinuteTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (tradeMinuteTimeUnitView == null) {
        break missingId;
      }

      id = R.id.tradeSecondTimeUnitView;
      TimeUnitView tradeSecondTimeUnitView = (TimeUnitView) ViewBindings.findChildViewById(rootView, id);
      if (tradeSecondTimeUnitView == null) {
        break missingId;
      }

      // This line is reached only after all fourteen lookups returned non-null, so every argument
      // meets the constructor's @NonNull contract.
      return new ActivityTwapInstructionBinding((RelativeLayout) rootView, continueButton,
          dayTimeUnitView, hourTimeUnitView, minuteTimeUnitView, recyclerView, secondTimeUnitView,
          tradeDayTimeUnitView, tradeHourTimeUnitView, tradeMinuteTimeUnitView, tradeSecondTimeUnitView);
    }
    // Example: if the layout lacks the hour unit view, id is still R.id.hourTimeUnitView here, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
