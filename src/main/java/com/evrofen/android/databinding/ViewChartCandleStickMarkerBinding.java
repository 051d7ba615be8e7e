package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import unnamed.Ie1;
import unnamed.Je1;

/**
 * The marker needs fourteen text views: a label and a value each for change, close, high, low,
 * open, volume and vwap. None of them are kept; only the root is exposed.
 */
public final class ViewChartCandleStickMarkerBinding implements Ie1 {
    public final RelativeLayout rootView;

    public ViewChartCandleStickMarkerBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root is inflated without a parent, so the caller decides where the marker view is
     * attached.
     */
    public static ViewChartCandleStickMarkerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_chart_candle_stick_marker, null, false));
    }

    /**
     * Lookups run alphabetically by id name, label before value in each pair. The first absent one
     * is the one reported.
     */
    public static ViewChartCandleStickMarkerBinding bind(View rootView) {
        int id;
        missing_id: {
            id = R.id.changeLabelTextView;
            TextView changeLabelTextView = Je1.a(id, rootView);
            if (changeLabelTextView == null) break missing_id;

            id = R.id.changeTextView;
            TextView changeTextView = Je1.a(id, rootView);
            if (changeTextView == null) break missing_id;

            id = R.id.closeLabelTextView;
            TextView closeLabelTextView = Je1.a(id, rootView);
            if (closeLabelTextView == null) break missing_id;

            id = R.id.closeTextView;
            TextView closeTextView = Je1.a(id, rootView);
            if (closeTextView == null) break missing_id;

            id = R.id.highLabelTextView;
            TextView highLabelTextView = Je1.a(id, rootView);
            if (highLabelTextView == null) break missing_id;

            id = R.id.highTextView;
            TextView highTextView = Je1.a(id, rootView);
            if (highTextView == null) break missing_id;

            id = R.id.lowLabelTextView;
            TextView lowLabelTextView = Je1.a(id, rootView);
            if (lowLabelTextView == null) break missing_id;

            id = R.id.lowTextView;
            TextView lowTextView = Je1.a(id, rootView);
            if (lowTextView == null) break missing_id;

            id = R.id.openLabelTextView;
            TextView openLabelTextView = Je1.a(id, rootView);
            if (openLabelTextView == null) break missing_id;

            id = R.id.openTextView;
            TextView openTextView = Je1.a(id, rootView);
            if (openTextView == null) break missing_id;

            id = R.id.volumeLabelTextView;
            TextView volumeLabelTextView = Je1.a(id, rootView);
            if (volumeLabelTextView == null) break missing_id;

            id = R.id.volumeTextView;
            TextView volumeTextView = Je1.a(id, rootView);
            if (volumeTextView == null) break missing_id;

            id = R.id.vwapLabelTextView;
            TextView vwapLabelTextView = Je1.a(id, rootView);
            if (vwapLabelTextView == null) break missing_id;

            id = R.id.vwapTextView;
            TextView vwapTextView = Je1.a(id, rootView);
            if (vwapTextView == null) break missing_id;

            // A root that is not a RelativeLayout throws ClassCastException here, even after every
            // child was found.
            return new ViewChartCandleStickMarkerBinding((RelativeLayout) rootView);
        }
        // Only a break reaches this line, so id names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
