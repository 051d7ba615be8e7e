/*
 * Binds a two-part control made of the text views percentButton and quoteButton inside a
 * LinearLayout root. inflate builds the layout without a parent, and bind keeps both views as
 * fields so callers can handle each half separately. The class itself holds no selection state.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDollarPercentCompoundButtonBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The field is typed as TextView, so the layout view with this id must be a TextView or a
     * subclass of it. Otherwise the assignment in bind throws ClassCastException.
     */
    public final TextView percentButton;
    public final TextView quoteButton;

    public ViewDollarPercentCompoundButtonBinding(LinearLayout rootView, TextView percentButton, TextView quoteButton) {
        this.rootView = rootView;
        this.percentButton = percentButton;
        this.quoteButton = quoteButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewDollarPercentCompoundButtonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_dollar_percent_compound_button, null, false));
    }

    public static ViewDollarPercentCompoundButtonBinding bind(View rootView) {
        int id;
        // percentButton is checked before quoteButton, so if both are missing the exception names
        // percentButton.
        missing_id: {
            id = R.id.percentButton;
            TextView percentButton = ViewBindings.findChildViewById(rootView, id);
            if (percentButton == null) break missing_id;

            id = R.id.quoteButton;
            TextView quoteButton = ViewBindings.findChildViewById(rootView, id);
            if (quoteButton == null) break missing_id;

            return new ViewDollarPercentCompoundButtonBinding((LinearLayout) rootView, percentButton, quoteButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
