/*
 * Binds the account creation form layout, rooted at a ScrollView, to a holder of its input views.
 * inflate builds the layout without a parent and passes it to bind. bind looks up twenty-four
 * views in alphabetical order of their IDs and throws on the first one that is absent. Nineteen of
 * them are stored along with the root. The agreement text, the container, the country input layout
 * and the name and phone rows must exist but are not kept.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.widget.PercentBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Most text entries appear as a pair: the TextInputEditText holding the text and a
   * TextInputLayout with the same name prefix.
   */
  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  /**
   * The country is entered in an auto-complete text view. The spinner below is a separate field
   * that this class does not link to it.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView countryAutoCompleteTextView;

  @NonNull
  public final Spinner countryCodeSpinner;

  /**
   * createButton is the only button in the holder; nothing here attaches a click listener to it.
   */
  @NonNull
  public final Button createButton;

  @NonNull
  public final TextInputEditText dobEditText;

  @NonNull
  public final TextInputLayout dobInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  /**
   * The checkbox is exposed so the caller can read or set its state; bind does not touch that
   * state.
   */
  @NonNull
  public final CheckBox marketInsightsCheckBox;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * A custom PercentBarView from the app's widget package; bind only checks that it exists.
   */
  @NonNull
  public final PercentBarView percentBar;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberInputLayout;

  /**
   * Parameters follow the field order. Seven are TextInputEditText and seven are TextInputLayout,
   * so swapping two of the same type compiles and silently wires fields to the wrong views. bind
   * passes them in matching order.
   */
  public ActivityCreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordInputLayout,
      @NonNull AppCompatAutoCompleteTextView countryAutoCompleteTextView,
      @NonNull Spinner countryCodeSpinner, @NonNull Button createButton,
      @NonNull TextInputEditText dobEditText, @NonNull TextInputLayout dobInputLayout,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout,
      @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameInputLayout, @NonNull CheckBox marketInsightsCheckBox,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull PercentBarView percentBar, @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberInputLayout) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.countryAutoCompleteTextView = countryAutoCompleteTextView;
    this.countryCodeSpinner = countryCodeSpinner;
    this.createButton = createButton;
    this.dobEditText = dobEditText;
    this.dobInputLayout = dobInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.marketInsightsCheckBox = marketInsightsCheckBox;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.percentBar = percentBar;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberInputLayout = phoneNumberInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the ScrollView root unattached; attaching it is
    // left to the caller.
    return bind(inflater.inflate(R.layout.activity_create_account, null, false));
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each failing check breaks to the end of this block with id set to the ID just tried.
    // Reaching the return means all twenty-four views were found.
    missingId: {
      // The agreement text is checked for presence only; nothing in the holder refers to it.
      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputLayout;
      TextInputLayout confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      // The container must exist but is not kept.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.countryAutoCompleteTextView;
      AppCompatAutoCompleteTextView countryAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryAutoCompleteTextView == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this ID fails at this
      // assignment with ClassCastException rather than returning null.
      id = R.id.countryCodeSpinner;
      Spinner countryCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeSpinner == null) {
        break missingId;
      }

      // The country input layout is required but, unlike the other input layouts, is not stored.
      id = R.id.countryTextInputLayout;
      TextInputLayout countryTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryTextInputLayout == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.dobEditText;
      TextInputEditText dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dobInputLayout;
      TextInputLayout dobInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.lastNameInputLayout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.marketInsightsCheckBox;
      CheckBox marketInsightsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketInsightsCheckBox == null) {
        break missingId;
      }

      // The name row must be present, though only the first and last name views are stored.
      id = R.id.nameLinearLayout;
      LinearLayout nameLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLinearLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // percentBar is typed as PercentBarView, so the view under this ID must be that widget or a
      // subclass of it.
      id = R.id.percentBar;
      PercentBarView percentBar = ViewBindings.findChildViewById(rootView, id);
      if (percentBar == null) {
        break missingId;
      }

      // The phone row, like the name row, is required but not stored.
      id = R.id.phoneLinearLayout;
      LinearLayout phoneLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLinearLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // Last lookup; its ID sorts last among the twenty-four.
      id = R.id.phoneNumberInputLayout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every lookup, so a missing view is
      // reported before a wrong root type. A root that is not a ScrollView throws
      // ClassCastException at this point.
      return new ActivityCreateAccountBinding((ScrollView) rootView, confirmPasswordEditText,
          confirmPasswordInputLayout, countryAutoCompleteTextView, countryCodeSpinner, createButton,
          dobEditText, dobInputLayout, emailEditText, emailInputLayout, firstNameEditText,
          firstNameInputLayout, lastNameEditText, lastNameInputLayout, marketInsightsCheckBox,
          passwordEditText, passwordInputLayout, percentBar, phoneNumberEditText,
          phoneNumberInputLayout);
    }
    // For example, if every view up to the percent bar exists but the phone row does not, id
    // equals R.id.phoneLinearLayout. getResourceName then returns that row's full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
