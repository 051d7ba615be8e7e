package com.evrofen.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import unnamed.Ie1;
import unnamed.Je1;

/**
 * There is no inflate method. This binding only wraps a view that already exists.
 */
public final class LayoutActiveStakeItemBinding implements Ie1 {
    public final View rootView;

    public LayoutActiveStakeItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * All five text views must exist under rootView, yet only the root is kept, so callers must
     * find the children again.
     */
    public static LayoutActiveStakeItemBinding bind(View rootView) {
        int id;
        missing_id: {
            id = R.id.amountTextView;
            TextView amountTextView = Je1.a(id, rootView);
            if (amountTextView == null) break missing_id;

            id = R.id.endDateTextView;
            TextView endDateTextView = Je1.a(id, rootView);
            if (endDateTextView == null) break missing_id;

            id = R.id.endHourTextView;
            TextView endHourTextView = Je1.a(id, rootView);
            if (endHourTextView == null) break missing_id;

            id = R.id.startDateTextView;
            TextView startDateTextView = Je1.a(id, rootView);
            if (startDateTextView == null) break missing_id;

            id = R.id.startHourTextView;
            TextView startHourTextView = Je1.a(id, rootView);
            if (startHourTextView == null) break missing_id;

            return new LayoutActiveStakeItemBinding((View) rootView);
        }
        // This is reached only through a break, and it names the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
