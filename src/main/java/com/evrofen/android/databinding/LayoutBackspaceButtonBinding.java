/*
 * Holds the backspace-button layout, whose RelativeLayout root has no child views bound. inflate
 * creates the layout detached from any parent, and bind wraps either that result or an existing
 * root.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBackspaceButtonBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public LayoutBackspaceButtonBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutBackspaceButtonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_backspace_button, null, false));
    }

    public static LayoutBackspaceButtonBinding bind(View rootView) {
        // With no child lookups to fail first, null is rejected explicitly here. The cast below
        // then throws ClassCastException if the root is not a RelativeLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutBackspaceButtonBinding((RelativeLayout) rootView);
    }
}
