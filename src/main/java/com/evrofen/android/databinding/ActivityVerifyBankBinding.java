/*
 * Binds the activity_verify_bank layout, whose root is a ScrollView, and exposes the account
 * number, account type, bank type and owner type inputs, the first and last name fields, the
 * routing and additional-info inputs, and the submit button. inflate creates an unattached tree
 * and hands it to bind. bind checks each required id in order and either builds the binding or
 * throws naming the first missing id. Three input layouts must exist for bind to succeed but are
 * kept in no field, so code that needs them has to look them up itself.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyBankBinding implements ViewBinding {
  /**
   * The ScrollView type means the XML root must be a ScrollView; the cast at the end of bind
   * enforces it.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText accountNumberEditText;

  @NonNull
  public final AppCompatAutoCompleteTextView accountTypeAutoCompleteTextView;

  @NonNull
  public final TextInputEditText additionalInfoEditor;

  /**
   * Both the additional-info editor and its TextInputLayout are exposed, which lets callers work
   * on the layout itself, for example through TextInputLayout.setError.
   */
  @NonNull
  public final TextInputLayout additionalInfoInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView bankTypeAutoCompleteTextView;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final AppCompatAutoCompleteTextView ownerTypeAutoCompleteTextView;

  @NonNull
  public final TextInputEditText routingEditText;

  /**
   * The routing input likewise exposes both its editor and its layout, unlike the name and account
   * number inputs, whose layouts bind only checks.
   */
  @NonNull
  public final TextInputLayout routingInputLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Stores the views without checks. The parameter order must stay in step with the return in
   * bind, which passes the views positionally.
   */
  public ActivityVerifyBankBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText accountNumberEditText,
      @NonNull AppCompatAutoCompleteTextView accountTypeAutoCompleteTextView,
      @NonNull TextInputEditText additionalInfoEditor,
      @NonNull TextInputLayout additionalInfoInputLayout,
      @NonNull AppCompatAutoCompleteTextView bankTypeAutoCompleteTextView,
      @NonNull TextInputEditText firstNameEditText, @NonNull TextInputEditText lastNameEditText,
      @NonNull AppCompatAutoCompleteTextView ownerTypeAutoCompleteTextView,
      @NonNull TextInputEditText routingEditText,
      @NonNull TextInputLayout routingInputLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.accountNumberEditText = accountNumberEditText;
    this.accountTypeAutoCompleteTextView = accountTypeAutoCompleteTextView;
    this.additionalInfoEditor = additionalInfoEditor;
    this.additionalInfoInputLayout = additionalInfoInputLayout;
    this.bankTypeAutoCompleteTextView = bankTypeAutoCompleteTextView;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.ownerTypeAutoCompleteTextView = ownerTypeAutoCompleteTextView;
    this.routingEditText = routingEditText;
    this.routingInputLayout = routingInputLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller is responsible for putting getRoot()
    // on screen.
    return bind(inflater.inflate(R.layout.activity_verify_bank, null, false));
  }

  @NonNull
  public static ActivityVerifyBankBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so it is the missing one when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.accountNumberEditText;
      TextInputEditText accountNumberEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEditText == null) {
        break missingId;
      }

      // accountNumberInputLayout, firstNameInputLayout and lastNameInputLayout must all exist as
      // TextInputLayouts for bind to succeed, yet none reaches the constructor.
      id = R.id.accountNumberInputLayout;
      TextInputLayout accountNumberInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.accountTypeAutoCompleteTextView;
      AppCompatAutoCompleteTextView accountTypeAutoCompleteTextView =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountTypeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.additionalInfoEditor;
      TextInputEditText additionalInfoEditor =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoEditor == null) {
        break missingId;
      }

      id = R.id.additionalInfoInputLayout;
      TextInputLayout additionalInfoInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoInputLayout == null) {
        break missingId;
      }

      id = R.id.bankTypeAutoCompleteTextView;
      AppCompatAutoCompleteTextView bankTypeAutoCompleteTextView =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (bankTypeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.ownerTypeAutoCompleteTextView;
      AppCompatAutoCompleteTextView ownerTypeAutoCompleteTextView =
          (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (ownerTypeAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.routingEditText;
      TextInputEditText routingEditText =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (routingEditText == null) {
        break missingId;
      }

      id = R.id.routingInputLayout;
      TextInputLayout routingInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (routingInputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ScrollView surfaces as
      // ClassCastException only when all ids were found.
      return new ActivityVerifyBankBinding((ScrollView) rootView, accountNumberEditText,
          accountTypeAutoCompleteTextView, additionalInfoEditor, additionalInfoInputLayout,
          bankTypeAutoCompleteTextView, firstNameEditText, lastNameEditText,
          ownerTypeAutoCompleteTextView, routingEditText, routingInputLayout, submitButton);
    }
    // The numeric id becomes a name like com.evrofen.android:id/submitButton, so the error says which
    // view the XML lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
