/*
 * Holds typed references to the views of the activity_verify_account layout, so screen code can
 * reach its address, passport, proof, SSN, state, province and purpose inputs directly. A caller
 * either calls inflate, which inflates the layout with no parent and passes the tree to bind, or
 * calls bind on a view tree it already has. bind looks up each required id in a fixed order, stops
 * at the first one that is absent and throws with that id's resource name. Only when every lookup
 * succeeds does it build the binding through the constructor. The fields are final, so a binding
 * keeps the view objects it was built with.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.widget.PercentBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyAccountBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the layout's top-level element must be one. The cast in bind
   * enforces this, and getRoot returns the same object typed as View.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final LinearLayout addressLinearLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final AppCompatAutoCompleteTextView countryAutoCompleteTextView;

  @NonNull
  public final Button passportCameraButton;

  @NonNull
  public final TextInputEditText passportEditText;

  @NonNull
  public final ImageView passportImageView;

  @NonNull
  public final LinearLayout passportLinearLayout;

  @NonNull
  public final Button passportSelectPhotoButton;

  @NonNull
  public final LinearLayout passportUploadLinearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button proofCameraButton;

  @NonNull
  public final ImageView proofImageView;

  @NonNull
  public final LinearLayout proofLinearLayout;

  @NonNull
  public final Button proofSelectPhotoButton;

  @NonNull
  public final TextInputEditText provinceEditText;

  @NonNull
  public final TextInputLayout provinceTextInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView purposeAutoCompleteTextView;

  @NonNull
  public final TextInputLayout purposeTextInputLayout;

  @NonNull
  public final TextInputEditText ssnEditText;

  @NonNull
  public final LinearLayout ssnLinearLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView stateAutoCompleteTextView;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final TextInputEditText zipCodeEditText;

  /**
   * Parameters are taken positionally in the same order as the fields and as the return call in
   * bind. Adding or removing a view means changing the field list, this signature and that call
   * together.
   */
  public ActivityVerifyAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText addressEditText, @NonNull LinearLayout addressLinearLayout,
      @NonNull TextInputEditText cityEditText, @NonNull Button continueButton,
      @NonNull AppCompatAutoCompleteTextView countryAutoCompleteTextView,
      @NonNull Button passportCameraButton, @NonNull TextInputEditText passportEditText,
      @NonNull ImageView passportImageView, @NonNull LinearLayout passportLinearLayout,
      @NonNull Button passportSelectPhotoButton, @NonNull LinearLayout passportUploadLinearLayout,
      @NonNull ProgressBar progressBar, @NonNull Button proofCameraButton,
      @NonNull ImageView proofImageView, @NonNull LinearLayout proofLinearLayout,
      @NonNull Button proofSelectPhotoButton, @NonNull TextInputEditText provinceEditText,
      @NonNull TextInputLayout provinceTextInputLayout,
      @NonNull AppCompatAutoCompleteTextView purposeAutoCompleteTextView,
      @NonNull TextInputLayout purposeTextInputLayout, @NonNull TextInputEditText ssnEditText,
      @NonNull LinearLayout ssnLinearLayout,
      @NonNull AppCompatAutoCompleteTextView stateAutoCompleteTextView,
      @NonNull TextInputLayout stateTextInputLayout, @NonNull TextInputEditText zipCodeEditText) {
    // Plain assignments with no null or type checks; any validation has already happened in bind.
    this.rootView = rootView;
    this.addressEditText = addressEditText;
    this.addressLinearLayout = addressLinearLayout;
    this.cityEditText = cityEditText;
    this.continueButton = continueButton;
    this.countryAutoCompleteTextView = countryAutoCompleteTextView;
    this.passportCameraButton = passportCameraButton;
    this.passportEditText = passportEditText;
    this.passportImageView = passportImageView;
    this.passportLinearLayout = passportLinearLayout;
    this.passportSelectPhotoButton = passportSelectPhotoButton;
    this.passportUploadLinearLayout = passportUploadLinearLayout;
    this.progressBar = progressBar;
    this.proofCameraButton = proofCameraButton;
    this.proofImageView = proofImageView;
    this.proofLinearLayout = proofLinearLayout;
    this.proofSelectPhotoButton = proofSelectPhotoButton;
    this.provinceEditText = provinceEditText;
    this.provinceTextInputLayout = provinceTextInputLayout;
    this.purposeAutoCompleteTextView = purposeAutoCompleteTextView;
    this.purposeTextInputLayout = purposeTextInputLayout;
    this.ssnEditText = ssnEditText;
    this.ssnLinearLayout = ssnLinearLayout;
    this.stateAutoCompleteTextView = stateAutoCompleteTextView;
    this.stateTextInputLayout = stateTextInputLayout;
    this.zipCodeEditText = zipCodeEditText;
  }

  /**
   * Returns the object held in rootView, widened to View as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new tree is attached nowhere, so the caller
    // must place getRoot() itself, for example as the activity's content view. Without a parent,
    // layout_ attributes on the XML root are not resolved against a container.
    return bind(inflater.inflate(R.layout.activity_verify_account, null, false));
  }

  /**
   * Accepts any view whose subtree carries these ids. Each lookup goes through
   * ViewBindings.findChildViewById, which searches below rootView rather than matching rootView
   * itself.
   */
  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // The labelled block gives one exit for all failures: any null lookup breaks out to the throw
    // after the block and skips the constructor call. Reaching the return means every lookup
    // succeeded.
    missingId: {
      // Lookups run in this order and stop at the first absence. If both addressEditText and
      // cityEditText were missing, only addressEditText would be named in the exception.
      id = R.id.addressEditText;
      // If a view with this id exists but has another type, the cast fails with ClassCastException
      // instead of the missing-view error; the same holds for every lookup below.
      TextInputEditText addressEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressLinearLayout;
      LinearLayout addressLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLinearLayout == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      // container must exist and be a LinearLayout for bind to succeed, yet no field keeps it. Its
      // absence still ends bind with the exception.
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryAutoCompleteTextView;
      AppCompatAutoCompleteTextView countryAutoCompleteTextView =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (countryAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.passportCameraButton;
      Button passportCameraButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (passportCameraButton == null) {
        break missingId;
      }

      id = R.id.passportEditText;
      TextInputEditText passportEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passportEditText == null) {
        break missingId;
      }

      id = R.id.passportImageView;
      ImageView passportImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passportImageView == null) {
        break missingId;
      }

      id = R.id.passportLinearLayout;
      LinearLayout passportLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passportLinearLayout == null) {
        break missingId;
      }

      id = R.id.passportSelectPhotoButton;
      Button passportSelectPhotoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (passportSelectPhotoButton == null) {
        break missingId;
      }

      id = R.id.passportUploadLinearLayout;
      LinearLayout passportUploadLinearLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (passportUploadLinearLayout == null) {
        break missingId;
      }

      // percentBar is checked the same way and must be the app's PercentBarView, but it is not
      // passed to the constructor.
      id = R.id.percentBar;
      PercentBarView percentBar = (PercentBarView) ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The proof group has the same camera button, image view, layout and select-photo button as
      // the passport group, but no edit text or upload layout.
      id = R.id.proofCameraButton;
      Button proofCameraButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (proofCameraButton == null) {
        break missingId;
      }

      id = R.id.proofImageView;
      ImageView proofImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proofImageView == null) {
        break missingId;
      }

      id = R.id.proofLinearLayout;
      LinearLayout proofLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (proofLinearLayout == null) {
        break missingId;
      }

      id = R.id.proofSelectPhotoButton;
      Button proofSelectPhotoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (proofSelectPhotoButton == null) {
        break missingId;
      }

      id = R.id.provinceEditText;
      TextInputEditText provinceEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (provinceEditText == null) {
        break missingId;
      }

      id = R.id.provinceTextInputLayout;
      TextInputLayout provinceTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (provinceTextInputLayout == null) {
        break missingId;
      }

      id = R.id.purposeAutoCompleteTextView;
      AppCompatAutoCompleteTextView purposeAutoCompleteTextView =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (purposeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.purposeTextInputLayout;
      TextInputLayout purposeTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (purposeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.ssnEditText;
      TextInputEditText ssnEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (ssnEditText == null) {
        break missingId;
      }

      id = R.id.ssnLinearLayout;
      LinearLayout ssnLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ssnLinearLayout == null) {
        break missingId;
      }

      id = R.id.stateAutoCompleteTextView;
      AppCompatAutoCompleteTextView stateAutoCompleteTextView =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.stateTextInputLayout;
      TextInputLayout stateTextInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      // usStateLinearLayout is another view whose absence makes bind throw although no field holds
      // it.
      id = R.id.usStateLinearLayout;
      LinearLayout usStateLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (usStateLinearLayout == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      TextInputEditText zipCodeEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups. A root that is not a RelativeLayout
      // is therefore reported, as ClassCastException, only once every id has been found.
      return new ActivityVerifyAccountBinding((RelativeLayout) rootView, addressEditText,
          addressLinearLayout, cityEditText, continueButton, countryAutoCompleteTextView,
          passportCameraButton, passportEditText, passportImageView, passportLinearLayout,
          passportSelectPhotoButton, passportUploadLinearLayout, progressBar, proofCameraButton,
          proofImageView, proofLinearLayout, proofSelectPhotoButton, provinceEditText,
          provinceTextInputLayout, purposeAutoCompleteTextView, purposeTextInputLayout,
          ssnEditText, ssnLinearLayout, stateAutoCompleteTextView, stateTextInputLayout,
          zipCodeEditText);
    }
    // Turns the numeric id into its resource name, of the form package:id/name, such as
    // com.evrofen.android:id/cityEditText, so the message says which view the XML lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is raised as an exception rather than a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
