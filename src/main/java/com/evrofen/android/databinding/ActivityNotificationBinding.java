/*
 * Holds direct references to the views of the activity_notification layout: a RelativeLayout root,
 * a RecyclerView and a ProgressBar. inflate builds the view tree with no parent and passes it to
 * bind. bind casts the root, looks up each child by ID, and either returns a binding or throws an
 * exception that names the first missing ID. Callers attach getRoot() themselves and then reach
 * the children through the public final fields.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotificationBinding implements ViewBinding {

    public final RelativeLayout root;

    public final RecyclerView notificationRecyclerView;

    public final ProgressBar progressBar;

    /**
     * The ProgressBar comes first here although it is declared last among the fields, so
     * positional callers must pass it before the root.
     */
    public ActivityNotificationBinding(
            ProgressBar progressBar,
            RelativeLayout root,
            RecyclerView notificationRecyclerView) {
        this.root = root;
        this.notificationRecyclerView = notificationRecyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root view unattached, so the
        // caller has to add getRoot() to a window or parent itself.
        return bind(inflater.inflate(R.layout.activity_notification, null, false));
    }

    public static ActivityNotificationBinding bind(View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;
        int id;
        // A failed lookup breaks out of this block with id still holding that view's ID, so the
        // code after the block reports the first missing view; a complete lookup returns from
        // inside and never reaches it.
        missingId:
        {
            id = R.id.notificationRecyclerView;
            RecyclerView notificationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (notificationRecyclerView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivityNotificationBinding((ProgressBar) progressBar,
                    root, notificationRecyclerView);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, so a
        // layout without the progress bar yields Missing required view with ID: followed by a name
        // ending in id/progressBar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
