/*
 * Binds the active-stake item layout after confirming that five text views exist beneath the given
 * root, and stores only that root. There is no inflate method here, so the caller supplies an
 * already-built view and reaches the children through getRoot.
 */
package com.evrofen.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActiveStakeItemBinding implements ViewBinding {
    public final View rootView;

    public LayoutActiveStakeItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutActiveStakeItemBinding bind(View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first one that returns null. The views
        // they find are checked but not passed to the constructor.
        missing_id: {
            id = R.id.amountTextView;
            TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountTextView == null) break missing_id;

            id = R.id.endDateTextView;
            TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (endDateTextView == null) break missing_id;

            id = R.id.endHourTextView;
            TextView endHourTextView = ViewBindings.findChildViewById(rootView, id);
            if (endHourTextView == null) break missing_id;

            id = R.id.startDateTextView;
            TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (startDateTextView == null) break missing_id;

            id = R.id.startHourTextView;
            TextView startHourTextView = ViewBindings.findChildViewById(rootView, id);
            if (startHourTextView == null) break missing_id;

            return new LayoutActiveStakeItemBinding((View) rootView);
        }
        // id still holds the identifier that failed. For example, with amountTextView and both end
        // views present but startDateTextView absent, the message names startDateTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
