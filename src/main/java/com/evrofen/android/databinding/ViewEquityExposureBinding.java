/*
 * Binds the equity and exposure panel, whose caller-provided root holds four label and value
 * pairs: available exposure, equity, exposure and exposure limit. bind looks up all eight text
 * views in order and stops at the first missing one. If all are found, it hands all eight to the
 * constructor, so every field on an instance built by bind refers to a view under rootView. There
 * is no inflate method, so the root must come from a hierarchy the caller already has.
 */
package com.evrofen.android.databinding;

import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEquityExposureBinding implements ViewBinding {
    /**
     * The root is typed as a plain View, so bind accepts any root type without a cast failure.
     */
    public final View rootView;
    public final TextView availableExposureLabelTextView;
    public final TextView availableExposureTextView;
    public final TextView equityLabelTextView;
    public final TextView equityTextView;
    public final TextView exposureLabelTextView;
    public final TextView exposureLimitLabelTextView;
    public final TextView exposureLimitTextView;
    public final TextView exposureTextView;

    /**
     * The constructor takes the views in field order and does not check them. Only instances made
     * through bind are known to have all eight views present.
     */
    public ViewEquityExposureBinding(View rootView, TextView availableExposureLabelTextView, TextView availableExposureTextView, TextView equityLabelTextView, TextView equityTextView, TextView exposureLabelTextView, TextView exposureLimitLabelTextView, TextView exposureLimitTextView, TextView exposureTextView) {
        this.rootView = rootView;
        this.availableExposureLabelTextView = availableExposureLabelTextView;
        this.availableExposureTextView = availableExposureTextView;
        this.equityLabelTextView = equityLabelTextView;
        this.equityTextView = equityTextView;
        this.exposureLabelTextView = exposureLabelTextView;
        this.exposureLimitLabelTextView = exposureLimitLabelTextView;
        this.exposureLimitTextView = exposureLimitTextView;
        this.exposureTextView = exposureTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewEquityExposureBinding bind(View rootView) {
        int id;
        // Label views are required just as value views are, so a layout without a label such as
        // equityLabelTextView fails here. Because id is set before each search, the exception then
        // names equityLabelTextView.
        missing_id: {
            id = R.id.availableExposureLabelTextView;
            TextView availableExposureLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (availableExposureLabelTextView == null) break missing_id;

            id = R.id.availableExposureTextView;
            TextView availableExposureTextView = ViewBindings.findChildViewById(rootView, id);
            if (availableExposureTextView == null) break missing_id;

            id = R.id.equityLabelTextView;
            TextView equityLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (equityLabelTextView == null) break missing_id;

            id = R.id.equityTextView;
            TextView equityTextView = ViewBindings.findChildViewById(rootView, id);
            if (equityTextView == null) break missing_id;

            id = R.id.exposureLabelTextView;
            TextView exposureLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (exposureLabelTextView == null) break missing_id;

            id = R.id.exposureLimitLabelTextView;
            TextView exposureLimitLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (exposureLimitLabelTextView == null) break missing_id;

            id = R.id.exposureLimitTextView;
            TextView exposureLimitTextView = ViewBindings.findChildViewById(rootView, id);
            if (exposureLimitTextView == null) break missing_id;

            id = R.id.exposureTextView;
            TextView exposureTextView = ViewBindings.findChildViewById(rootView, id);
            if (exposureTextView == null) break missing_id;

            return new ViewEquityExposureBinding((View) rootView, availableExposureLabelTextView, availableExposureTextView, equityLabelTextView, equityTextView, exposureLabelTextView, exposureLimitLabelTextView, exposureLimitTextView, exposureTextView);
        }
        // id holds the last identifier assigned before the break. For example, it is
        // exposureLimitTextView when the first six views are found and that one is not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
