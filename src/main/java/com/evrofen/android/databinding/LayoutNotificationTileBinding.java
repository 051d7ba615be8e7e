/*
 * Binds the notification-tile layout to its switch and two text views. bind finds these under a
 * caller-supplied root and passes them to the constructor, with the root kept as a plain View. The
 * class holds only the references and adds no listeners, so wiring the switch is left to the
 * caller.
 */
package com.evrofen.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationTileBinding implements ViewBinding {
    public final View rootView;
    public final SwitchCompat notificationSwitch;
    public final TextView titleTextView;
    public final TextView toggleTextView;

    public LayoutNotificationTileBinding(View rootView, SwitchCompat notificationSwitch, TextView titleTextView, TextView toggleTextView) {
        this.rootView = rootView;
        this.notificationSwitch = notificationSwitch;
        this.titleTextView = titleTextView;
        this.toggleTextView = toggleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutNotificationTileBinding bind(View rootView) {
        int id;
        // Lookups run in the order switch, title, toggle. The first one that returns null breaks
        // out with id still set to that view's identifier, which skips the constructor.
        missing_id: {
            id = R.id.notificationSwitch;
            // If a view with this id exists but is not a SwitchCompat, this assignment throws
            // ClassCastException instead of the missing-view exception.
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) break missing_id;

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break missing_id;

            id = R.id.toggleTextView;
            TextView toggleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toggleTextView == null) break missing_id;

            return new LayoutNotificationTileBinding((View) rootView, notificationSwitch, titleTextView, toggleTextView);
        }
        // The message joins the fixed prefix with the resource name. For example, when only the
        // toggle view is absent, the message reports toggleTextView by its package:id/ name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
