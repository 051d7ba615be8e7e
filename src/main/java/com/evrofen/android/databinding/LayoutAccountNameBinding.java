/*
 * Wraps the account-name layout's root and five of its child views as typed fields, so callers do
 * not need repeated id lookups. A caller either calls inflate, which hands the new tree to bind,
 * or passes an existing root straight to bind. bind finds every required child before the
 * constructor runs, so an instance built through bind always holds all five views.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAccountNameBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final TextView emailTextView;
    public final TextView nameTextView;
    public final ImageView nextIconImageView;
    public final TextView primaryTextView;
    public final TextView shortcutNameTextView;

    public LayoutAccountNameBinding(LinearLayoutCompat rootView, TextView emailTextView, TextView nameTextView, ImageView nextIconImageView, TextView primaryTextView, TextView shortcutNameTextView) {
        this.rootView = rootView;
        this.emailTextView = emailTextView;
        this.nameTextView = nameTextView;
        this.nextIconImageView = nextIconImageView;
        this.primaryTextView = primaryTextView;
        this.shortcutNameTextView = shortcutNameTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutAccountNameBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the inflated root detached from
        // any container. The caller must add getRoot() to its own parent, and the root's layout
        // attributes get no parent-specific LayoutParams at this point.
        return bind(inflater.inflate(R.layout.layout_account_name, null, false));
    }

    public static LayoutAccountNameBinding bind(View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id naming the first child found
        // missing in the order checked. For example, if emailTextView is present and nameTextView
        // is absent, the exception message ends with nameTextView's resource name in the
        // package:id/name form.
        missing_id: {
            id = R.id.emailTextView;
            TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
            if (emailTextView == null) break missing_id;

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) break missing_id;

            id = R.id.nextIconImageView;
            ImageView nextIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (nextIconImageView == null) break missing_id;

            id = R.id.primaryTextView;
            TextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (primaryTextView == null) break missing_id;

            id = R.id.shortcutNameTextView;
            TextView shortcutNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (shortcutNameTextView == null) break missing_id;

            // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat,
            // even after all five children were found.
            return new LayoutAccountNameBinding((LinearLayoutCompat) rootView, emailTextView, nameTextView, nextIconImageView, primaryTextView, shortcutNameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
