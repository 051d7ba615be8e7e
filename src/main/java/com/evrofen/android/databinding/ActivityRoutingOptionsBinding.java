/*
 * Binds the activity_routing_options layout, whose LinearLayout root must contain a destination
 * label, a RecyclerView, a subtitle and a title. inflate builds the tree with no parent, and bind
 * casts the root and checks the four IDs in order. It keeps only the RecyclerView and throws a
 * NullPointerException naming the first missing ID.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRoutingOptionsBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public ActivityRoutingOptionsBinding(
            LinearLayout root,
            RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityRoutingOptionsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_routing_options, null, false));
    }

    public static ActivityRoutingOptionsBinding bind(View rootView) {
        // Casting up front means a wrong root type fails before any child check.
        LinearLayout root = (LinearLayout) rootView;
        int id;
        missingId:
        {
            // This label is looked up only to confirm it exists; like the subtitle and title
            // below, it is not passed on, yet its absence still stops bind.
            id = R.id.destinationTextView;
            TextView destinationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (destinationTextView == null) {
                break missingId;
            }

            // The list is the only child the binding exposes, so it is the one lookup whose result
            // the constructor uses.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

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

            // This is reached only when all four lookups returned non-null views.
            return new ActivityRoutingOptionsBinding(root, recyclerView);
        }
        // The name comes from the ID last assigned before the break, for example
        // R.id.subtitleTextView when only the subtitle is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
