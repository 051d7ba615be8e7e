/*
 * Binds the simple chart marker layout, a RelativeLayout root that must contain priceTextView.
 * Only the root is kept, so the price view has to be read back through getRoot.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChartMarkerBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public ViewChartMarkerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewChartMarkerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_chart_marker, null, false));
    }

    public static ViewChartMarkerBinding bind(View rootView) {
        int id;
        // With a single lookup, this block either returns the binding or falls through to the
        // throw with id set to priceTextView.
        missing_id: {
            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) break missing_id;

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ViewChartMarkerBinding((RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
