/*
 * Binds the activity_select_bank layout: a RelativeLayout root holding a RecyclerView and a
 * ProgressBar. inflate creates the unattached tree, and bind resolves both children. It returns a
 * binding only when both exist, and otherwise throws naming the missing ID.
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

public final class ActivitySelectBankBinding implements ViewBinding {

    public final RelativeLayout root;

    public final RecyclerView bankRecyclerView;

    public final ProgressBar progressBar;

    /**
     * ProgressBar comes first in this signature although the fields declare root first, so callers
     * passing arguments by position must follow this order.
     */
    public ActivitySelectBankBinding(
            ProgressBar progressBar,
            RelativeLayout root,
            RecyclerView bankRecyclerView) {
        this.root = root;
        this.bankRecyclerView = bankRecyclerView;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivitySelectBankBinding inflate(LayoutInflater inflater) {
        // The caller receives a parentless tree and must attach getRoot() before it is shown.
        return bind(inflater.inflate(R.layout.activity_select_bank, null, false));
    }

    public static ActivitySelectBankBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.bankRecyclerView;
            RecyclerView bankRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bankRecyclerView == null) {
                break missingId;
            }

            // The root is cast after the list lookup, so a missing list is reported before any
            // root type mismatch.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivitySelectBankBinding(progressBar, root,
                    bankRecyclerView);
        }
        // When the list exists but the progress bar does not, id holds R.id.progressBar and that
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
