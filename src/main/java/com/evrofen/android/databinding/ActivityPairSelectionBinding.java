/*
 * Binds the activity_pair_selection layout: a LinearLayout root holding a RecyclerView, a
 * FilterCurrencyView, a ProgressBar and a search text field inside a TextInputLayout. inflate
 * builds the tree with no parent and passes it to bind. bind resolves the children in a fixed
 * order and stops at the first one it cannot find, reporting that ID in a NullPointerException.
 * Only four children are kept as fields; the input layout must be present but is not stored.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evrofen.android.R;
import com.evrofen.android.app.feature.main.home.FilterCurrencyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPairSelectionBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView balanceRecyclerView;

    /**
     * Filled by a cast of the looked-up view, so the layout must declare this exact class, or a
     * subclass of it, under R.id.filterCurrencyView.
     */
    public final FilterCurrencyView filterCurrencyView;

    public final ProgressBar progressBar;

    public final TextInputEditText searchEditText;

    public ActivityPairSelectionBinding(
            LinearLayout root,
            RecyclerView balanceRecyclerView,
            FilterCurrencyView filterCurrencyView,
            ProgressBar progressBar,
            TextInputEditText searchEditText) {
        this.root = root;
        this.balanceRecyclerView = balanceRecyclerView;
        this.filterCurrencyView = filterCurrencyView;
        this.progressBar = progressBar;
        this.searchEditText = searchEditText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityPairSelectionBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_pair_selection, null, false));
    }

    /**
     * Lookups run in the order balance list, filter, progress bar, search field, input layout; if
     * several views are missing, only the first in that order is named.
     */
    public static ActivityPairSelectionBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.balanceRecyclerView;
            RecyclerView balanceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (balanceRecyclerView == null) {
                break missingId;
            }

            // The root is cast only after the first lookup, so a missing list is reported before a
            // wrong root type could show up as ClassCastException.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.filterCurrencyView;
            FilterCurrencyView filterCurrencyView = (FilterCurrencyView) ViewBindings.findChildViewById(rootView, id);
            if (filterCurrencyView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // The input layout is only checked for presence. It is not passed to the constructor
            // and has no field, yet a layout without it still makes bind throw.
            id = R.id.searchInputLayout;
            TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchInputLayout == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the field
            // declaration order.
            return new ActivityPairSelectionBinding(root, balanceRecyclerView,
                    filterCurrencyView, progressBar, searchEditText);
        }
        // For example, if only searchEditText is missing, id still holds R.id.searchEditText, and
        // that resource's name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
