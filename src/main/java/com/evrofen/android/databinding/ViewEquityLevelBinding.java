/*
 * Binds the equity-level row: an info icon plus a label text view and a value text view under a
 * caller-supplied root, with all three kept as fields.
 */
package com.evrofen.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEquityLevelBinding implements ViewBinding {
    public final View rootView;
    /**
     * The info icon must be an ImageView or a subclass. A view of another class with this id makes
     * bind throw ClassCastException instead of the missing-view exception.
     */
    public final ImageView equityLevelInfoImageView;
    public final TextView equityLevelLabelTextView;
    public final TextView equityLevelTextView;

    public ViewEquityLevelBinding(View rootView, ImageView equityLevelInfoImageView, TextView equityLevelLabelTextView, TextView equityLevelTextView) {
        this.rootView = rootView;
        this.equityLevelInfoImageView = equityLevelInfoImageView;
        this.equityLevelLabelTextView = equityLevelLabelTextView;
        this.equityLevelTextView = equityLevelTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewEquityLevelBinding bind(View rootView) {
        int id;
        // The checks run icon, label, value. A missing icon is reported even if the text views are
        // also missing, because the first null lookup breaks out with id set to the icon.
        missing_id: {
            id = R.id.equityLevelInfoImageView;
            ImageView equityLevelInfoImageView = ViewBindings.findChildViewById(rootView, id);
            if (equityLevelInfoImageView == null) break missing_id;

            id = R.id.equityLevelLabelTextView;
            TextView equityLevelLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (equityLevelLabelTextView == null) break missing_id;

            id = R.id.equityLevelTextView;
            TextView equityLevelTextView = ViewBindings.findChildViewById(rootView, id);
            if (equityLevelTextView == null) break missing_id;

            // The root stays a plain View, so no cast can fail here. bind succeeds for any root
            // type that holds the three children.
            return new ViewEquityLevelBinding((View) rootView, equityLevelInfoImageView, equityLevelLabelTextView, equityLevelTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
