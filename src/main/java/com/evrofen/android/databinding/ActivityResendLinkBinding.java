/*
 * Binds the activity_resend_link layout, whose RelativeLayout root must contain two buttons and
 * two text views. inflate creates the tree with no parent, and bind checks all four IDs in order.
 * Only the buttons are kept, so callers can reach just the root and the two buttons. A missing
 * child produces a NullPointerException naming its resource.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResendLinkBinding implements ViewBinding {

    public final RelativeLayout root;

    public final Button doneButton;

    public final Button resendButton;

    public ActivityResendLinkBinding(
            RelativeLayout root,
            Button doneButton,
            Button resendButton) {
        this.root = root;
        this.doneButton = doneButton;
        this.resendButton = resendButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityResendLinkBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_resend_link, null, false));
    }

    /**
     * The order done button, resend button, subtitle, title decides which ID is reported when
     * several are absent.
     */
    public static ActivityResendLinkBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.doneButton;
            Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.resendButton;
            Button resendButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (resendButton == null) {
                break missingId;
            }

            // The subtitle and title are checked for presence only; neither reaches the
            // constructor, but either one missing still makes bind throw.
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

            // The root is cast only after every lookup succeeds, so a root that is not a
            // RelativeLayout is detected last.
            return new ActivityResendLinkBinding((RelativeLayout) rootView, doneButton,
                    resendButton);
        }
        // For example, a layout missing only titleTextView leaves id at R.id.titleTextView, and
        // the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
