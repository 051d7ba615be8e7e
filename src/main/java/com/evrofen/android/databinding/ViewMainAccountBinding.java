/*
 * Binds the account screen: a LinearLayout root with an account-name view, several
 * SettingsLineView rows, a payment block, sign-out and verify-bank buttons, a notification image
 * and a version text. bind looks up twenty-two child IDs in a fixed order and throws at the first
 * one absent. Sixteen of the found views become fields, while six headers, labels and rows are
 * checked for presence only. inflate builds the layout detached and passes it to bind, and every
 * field is set once in the constructor.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.account.switchaccount.AccountNameView;
import com.evrofen.android.app.widget.SettingsLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMainAccountBinding implements ViewBinding {
  /**
   * Typed as the app's AccountNameView; the cast in bind fails with ClassCastException if the
   * layout places another class under this ID.
   */
  public final AccountNameView accountNameView;

  public final SettingsLineView closeAccountSettingsLineView;

  public final SettingsLineView contactUsSettingsLineView;

  public final SettingsLineView helpSettingsLineView;

  public final SettingsLineView manageUserSettingsLineView;

  public final ImageView notificationImageView;

  public final SettingsLineView notificationSettingsLineView;

  /**
   * The container and the payment text are separate fields, so callers can change the block as a
   * whole apart from its text.
   */
  public final RelativeLayout paymentRelativeLayout;

  public final TextView paymentTextView;

  public final SettingsLineView positionSettingsLineView;

  public final SettingsLineView securitySettingsLineView;

  public final Button signOutButton;

  public final SettingsLineView transactionsSettingsLineView;

  public final SettingsLineView verificationSettingsLineView;

  public final Button verifyBankButton;

  public final TextView versionTextView;

  /**
   * Declared last among the fields but assigned first in the constructor; getRoot returns this
   * LinearLayout, the same object bind received.
   */
  public final LinearLayout rootView;

  /**
   * Nine parameters share the type SettingsLineView, so an argument swapped between two of them
   * compiles and silently wires a row to the wrong field; the order must match the call at the end
   * of bind.
   */
  public ViewMainAccountBinding(LinearLayout rootView, AccountNameView accountNameView,
      SettingsLineView closeAccountSettingsLineView, SettingsLineView contactUsSettingsLineView,
      SettingsLineView helpSettingsLineView, SettingsLineView manageUserSettingsLineView,
      ImageView notificationImageView, SettingsLineView notificationSettingsLineView,
      RelativeLayout paymentRelativeLayout, TextView paymentTextView,
      SettingsLineView positionSettingsLineView, SettingsLineView securitySettingsLineView,
      Button signOutButton, SettingsLineView transactionsSettingsLineView,
      SettingsLineView verificationSettingsLineView, Button verifyBankButton,
      TextView versionTextView) {
    this.rootView = rootView;
    this.accountNameView = accountNameView;
    this.closeAccountSettingsLineView = closeAccountSettingsLineView;
    this.contactUsSettingsLineView = contactUsSettingsLineView;
    this.helpSettingsLineView = helpSettingsLineView;
    this.manageUserSettingsLineView = manageUserSettingsLineView;
    this.notificationImageView = notificationImageView;
    this.notificationSettingsLineView = notificationSettingsLineView;
    this.paymentRelativeLayout = paymentRelativeLayout;
    this.paymentTextView = paymentTextView;
    this.positionSettingsLineView = positionSettingsLineView;
    this.securitySettingsLineView = securitySettingsLineView;
    this.signOutButton = signOutButton;
    this.transactionsSettingsLineView = transactionsSettingsLineView;
    this.verificationSettingsLineView = verificationSettingsLineView;
    this.verifyBankButton = verifyBankButton;
    this.versionTextView = versionTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each found view is cast to its field's type, so a class mismatch under a correct ID fails with
   * ClassCastException during binding rather than later.
   */
  public static ViewMainAccountBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block past the return; because the checks run one after
    // another, a layout missing several IDs reports only the first in this order.
    missingId: {
      // Checked for presence only: this header is not passed on, yet a layout without it makes
      // bind throw. paymentLabelTextView, phoneSettingsLineView, preferencesSettingsLineView,
      // settingsHeaderTextView and supportHeaderTextView follow the same rule.
      id = R.id.accountHistoryHeaderTextView;
      TextView accountHistoryHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountHistoryHeaderTextView == null) {
        break missingId;
      }

      id = R.id.accountNameView;
      AccountNameView accountNameView = (AccountNameView) ViewBindings.findChildViewById(rootView, id);
      if (accountNameView == null) {
        break missingId;
      }

      id = R.id.closeAccountSettingsLineView;
      SettingsLineView closeAccountSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (closeAccountSettingsLineView == null) {
        break missingId;
      }

      id = R.id.contactUsSettingsLineView;
      SettingsLineView contactUsSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsSettingsLineView == null) {
        break missingId;
      }

      id = R.id.helpSettingsLineView;
      SettingsLineView helpSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (helpSettingsLineView == null) {
        break missingId;
      }

      id = R.id.manageUserSettingsLineView;
      SettingsLineView manageUserSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (manageUserSettingsLineView == null) {
        break missingId;
      }

      id = R.id.notificationImageView;
      ImageView notificationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notificationSettingsLineView;
      SettingsLineView notificationSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsLineView == null) {
        break missingId;
      }

      id = R.id.paymentLabelTextView;
      TextView paymentLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentLabelTextView == null) {
        break missingId;
      }

      id = R.id.paymentRelativeLayout;
      RelativeLayout paymentRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.paymentTextView;
      TextView paymentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      // Unlike the SettingsLineView rows around it, this one is not kept, so callers that need it
      // must find it under getRoot.
      id = R.id.phoneSettingsLineView;
      SettingsLineView phoneSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSettingsLineView == null) {
        break missingId;
      }

      id = R.id.positionSettingsLineView;
      SettingsLineView positionSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (positionSettingsLineView == null) {
        break missingId;
      }

      id = R.id.preferencesSettingsLineView;
      SettingsLineView preferencesSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (preferencesSettingsLineView == null) {
        break missingId;
      }

      id = R.id.securitySettingsLineView;
      SettingsLineView securitySettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (securitySettingsLineView == null) {
        break missingId;
      }

      id = R.id.settingsHeaderTextView;
      TextView settingsHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderTextView == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      Button signOutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.supportHeaderTextView;
      TextView supportHeaderTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (supportHeaderTextView == null) {
        break missingId;
      }

      id = R.id.transactionsSettingsLineView;
      SettingsLineView transactionsSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (transactionsSettingsLineView == null) {
        break missingId;
      }

      id = R.id.verificationSettingsLineView;
      SettingsLineView verificationSettingsLineView = (SettingsLineView) ViewBindings.findChildViewById(rootView, id);
      if (verificationSettingsLineView == null) {
        break missingId;
      }

      id = R.id.verifyBankButton;
      Button verifyBankButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (verifyBankButton == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all twenty-two lookups succeed; a root of
      // another class then fails with ClassCastException.
      return new ViewMainAccountBinding((LinearLayout) rootView, accountNameView,
          closeAccountSettingsLineView, contactUsSettingsLineView, helpSettingsLineView,
          manageUserSettingsLineView, notificationImageView, notificationSettingsLineView,
          paymentRelativeLayout, paymentTextView, positionSettingsLineView,
          securitySettingsLineView, signOutButton, transactionsSettingsLineView,
          verificationSettingsLineView, verifyBankButton, versionTextView);
    }
    // Reached through a break: if every view up to signOutButton exists but supportHeaderTextView
    // does not, id holds R.id.supportHeaderTextView and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewMainAccountBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, with its layout_*
    // attributes not applied; the caller must attach it.
    return bind(inflater.inflate(R.layout.view_main_account, null, false));
  }
}
