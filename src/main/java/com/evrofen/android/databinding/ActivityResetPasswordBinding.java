/*
 * Binds the activity_reset_password layout: a RelativeLayout root with an email field inside a
 * TextInputLayout, a logo image, a reset button and a title. inflate makes the unattached tree,
 * and bind checks five child IDs in sequence. It throws on the first one it cannot find. Only the
 * email field and the reset button are kept as fields, alongside the root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResetPasswordBinding implements ViewBinding {

    public final RelativeLayout root;

    public final TextInputEditText emailEditText;

    public final Button resetButton;

    /**
     * The parameter order is button, root, field, which differs from the field order, so
     * positional callers must pass the Button first.
     */
    public ActivityResetPasswordBinding(
            Button resetButton,
            RelativeLayout root,
            TextInputEditText emailEditText) {
        this.root = root;
        this.emailEditText = emailEditText;
        this.resetButton = resetButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_reset_password, null, false));
    }

    public static ActivityResetPasswordBinding bind(View rootView) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when every child exists.
        RelativeLayout root = (RelativeLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.emailEditText;
            TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }

            // The input layout, the logo at 529 and the title at 541 are only checked for
            // presence; none has a field, but the absence of any one ends bind with an exception.
            id = R.id.emailInputLayout;
            TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.resetButton;
            Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The argument order matches the constructor's Button-first signature.
            return new ActivityResetPasswordBinding(resetButton, root,
                    emailEditText);
        }
        // If emailEditText and resetButton are both missing, only emailEditText is named, because
        // it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
