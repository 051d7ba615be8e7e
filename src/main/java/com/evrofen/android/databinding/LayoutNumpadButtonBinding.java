/*
 * Wraps the numpad-button layout, whose root is the Button itself, so getRoot returns the button
 * and bind does no child lookups.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutNumpadButtonBinding implements ViewBinding {
    public final Button rootView;

    public LayoutNumpadButtonBinding(Button rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutNumpadButtonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_numpad_button, null, false));
    }

    /**
     * Null is rejected with the message rootView. A root that is not a Button throws
     * ClassCastException at the cast, so any change to the layout's root type must be matched by a
     * change to the field type.
     */
    public static LayoutNumpadButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutNumpadButtonBinding((Button) rootView);
    }
}
