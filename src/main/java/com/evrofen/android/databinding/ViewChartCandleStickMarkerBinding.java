/*
 * Binds the candlestick chart marker layout, a RelativeLayout that holds paired label and value
 * text views for change, close, high, low, open, volume and vwap. bind requires all fourteen views
 * to exist under the root but keeps only the root. Code that fills in values must look up the text
 * views itself from getRoot. inflate builds a detached instance from the same layout and passes it
 * through bind.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewChartCandleStickMarkerBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * The constructor does no checks of its own. Only bind confirms the children, so building an
     * instance directly skips that check.
     */
    public ViewChartCandleStickMarkerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewChartCandleStickMarkerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_chart_candle_stick_marker, null, false));
    }

    public static ViewChartCandleStickMarkerBinding bind(View rootView) {
        int id;
        // The fourteen lookups run in alphabetical order, each label before its value. The first
        // null lookup breaks out with id pointing at that view, so a layout missing both
        // openTextView and closeLabelTextView reports closeLabelTextView.
        missing_id: {
            id = R.id.changeLabelTextView;
            TextView changeLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (changeLabelTextView == null) break missing_id;

            id = R.id.changeTextView;
            TextView changeTextView = ViewBindings.findChildViewById(rootView, id);
            if (changeTextView == null) break missing_id;

            id = R.id.closeLabelTextView;
            TextView closeLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (closeLabelTextView == null) break missing_id;

            id = R.id.closeTextView;
            TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
            if (closeTextView == null) break missing_id;

            id = R.id.highLabelTextView;
            TextView highLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (highLabelTextView == null) break missing_id;

            id = R.id.highTextView;
            TextView highTextView = ViewBindings.findChildViewById(rootView, id);
            if (highTextView == null) break missing_id;

            id = R.id.lowLabelTextView;
            TextView lowLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (lowLabelTextView == null) break missing_id;

            id = R.id.lowTextView;
            TextView lowTextView = ViewBindings.findChildViewById(rootView, id);
            if (lowTextView == null) break missing_id;

            id = R.id.openLabelTextView;
            TextView openLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (openLabelTextView == null) break missing_id;

            id = R.id.openTextView;
            TextView openTextView = ViewBindings.findChildViewById(rootView, id);
            if (openTextView == null) break missing_id;

            id = R.id.volumeLabelTextView;
            TextView volumeLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (volumeLabelTextView == null) break missing_id;

            id = R.id.volumeTextView;
            TextView volumeTextView = ViewBindings.findChildViewById(rootView, id);
            if (volumeTextView == null) break missing_id;

            id = R.id.vwapLabelTextView;
            TextView vwapLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (vwapLabelTextView == null) break missing_id;

            id = R.id.vwapTextView;
            TextView vwapTextView = ViewBindings.findChildViewById(rootView, id);
            if (vwapTextView == null) break missing_id;

            // The cast requires the marker's root to be a RelativeLayout. Any other root type
            // throws ClassCastException even after all fourteen checks have passed.
            return new ViewChartCandleStickMarkerBinding((RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
