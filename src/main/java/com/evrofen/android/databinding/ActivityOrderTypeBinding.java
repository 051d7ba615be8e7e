/*
 * Binds the activity_order_type layout, whose RelativeLayout root holds one required RecyclerView;
 * inflate builds the unattached tree, and bind casts the root and resolves the list, throwing when
 * the list is absent.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityOrderTypeBinding implements ViewBinding {

    public final RelativeLayout root;

    public final RecyclerView recyclerView;

    public ActivityOrderTypeBinding(
            RelativeLayout root,
            RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityOrderTypeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_order_type, null, false));
    }

    public static ActivityOrderTypeBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException rather than the missing-ID error.
        RelativeLayout root = (RelativeLayout) rootView;
        int id;
        // With a single lookup, R.id.recyclerView is the only ID that can reach the error path
        // below.
        missingId:
        {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityOrderTypeBinding(root, recyclerView);
        }
        // The message joins the fixed prefix with the full resource name of the ID left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
