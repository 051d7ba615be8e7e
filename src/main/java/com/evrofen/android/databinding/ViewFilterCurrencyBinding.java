/*
 * Wraps the currency filter layout, whose root is a single TextView, so getRoot returns the text
 * view itself and bind does no child lookups.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFilterCurrencyBinding implements ViewBinding {
    public final TextView rootView;

    public ViewFilterCurrencyBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewFilterCurrencyBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.view_filter_currency, null, false));
    }

    public static ViewFilterCurrencyBinding bind(View rootView) {
        // Null fails here with the message rootView. A root that is not a TextView throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewFilterCurrencyBinding((TextView) rootView);
    }
}
