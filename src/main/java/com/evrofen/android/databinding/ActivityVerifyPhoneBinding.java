/*
 * Gives typed access to the views of the activity_verify_phone layout, whose root must be a
 * RelativeLayout. inflate builds the layout with no parent and passes its root to bind. bind casts
 * the root first, then requires fifteen child IDs in a fixed order and throws a
 * NullPointerException naming the first one absent. Nine children are kept in final fields: the
 * continue, resend and wrong-number buttons, the country code spinner, the phone and SMS fields,
 * the message text, the percent bar and the ViewFlipper.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.widget.PercentBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyPhoneBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final Button continueButton;

  public final Spinner countryCodeSpinner;

  public final TextView messageTextView;

  public final PercentBarView percentBar;

  public final TextInputEditText phoneNumberEditText;

  public final Button resendButton;

  public final TextInputEditText smsEditText;

  /**
   * bind casts the view found under R.id.viewPager to ViewFlipper, so the layout element with that
   * ID must be a ViewFlipper or a subclass, or bind throws ClassCastException.
   */
  public final ViewFlipper viewPager;

  public final Button wrongNumberButton;

  /**
   * Most parameters share a type (three Buttons, two TextInputEditTexts), so swapping two
   * arguments of the same type here or at the call in bind would compile and silently bind the
   * wrong views.
   */
  public ActivityVerifyPhoneBinding(RelativeLayout rootView,
      Button continueButton, Spinner countryCodeSpinner,
      TextView messageTextView, PercentBarView percentBar,
      TextInputEditText phoneNumberEditText, Button resendButton,
      TextInputEditText smsEditText, ViewFlipper viewPager,
      Button wrongNumberButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.countryCodeSpinner = countryCodeSpinner;
    this.messageTextView = messageTextView;
    this.percentBar = percentBar;
    this.phoneNumberEditText = phoneNumberEditText;
    this.resendButton = resendButton;
    this.smsEditText = smsEditText;
    this.viewPager = viewPager;
    this.wrongNumberButton = wrongNumberButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityVerifyPhoneBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_verify_phone, null, false));
  }

  public static ActivityVerifyPhoneBinding bind(View rootView) {
    // The cast comes before any lookup. A root that is not a RelativeLayout therefore throws
    // ClassCastException even when every child is present, and that error is raised instead of any
    // missing-view report.
    RelativeLayout root = (RelativeLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block gives fifteen checks one exit, and each break carries the ID just tried.
    // With phoneNumberEditText and smsEditText both absent, the message names phoneNumberEditText,
    // the earlier one in the order.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryCodeSpinner;
      Spinner countryCodeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSpinner == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.percentBar;
      PercentBarView percentBar = (PercentBarView) ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.phoneLinearLayout;
      LinearLayout phoneLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.resendButton;
      Button resendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.smsEditText;
      TextInputEditText smsEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (smsEditText == null) {
        break missingId;
      }

      id = R.id.smsInputLayout;
      TextInputLayout smsInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (smsInputLayout == null) {
        break missingId;
      }

      id = R.id.verifyPhoneLinearLayout;
      LinearLayout verifyPhoneLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (verifyPhoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewFlipper viewPager = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wrongNumberButton;
      Button wrongNumberButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberButton == null) {
        break missingId;
      }

      id = R.id.wrongNumberLinearLayout;
      LinearLayout wrongNumberLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrongNumberLinearLayout == null) {
        break missingId;
      }

      // Removing any of the fifteen IDs from the layout makes bind throw before this point,
      // including IDs whose views are not passed to the constructor.
      return new ActivityVerifyPhoneBinding(root, continueButton,
          countryCodeSpinner, messageTextView, percentBar, phoneNumberEditText, resendButton,
          smsEditText, viewPager, wrongNumberButton);
    }
    // If the last check fails, id is R.id.wrongNumberLinearLayout, so the message ends with
    // :id/wrongNumberLinearLayout in getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
