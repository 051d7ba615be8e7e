/*
 * Wraps a caller-supplied header view for active stakes without checking its type or children;
 * there is no inflate method.
 */
package com.evrofen.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutHeaderActiveStakeBinding implements ViewBinding {
    public final View rootView;

    public LayoutHeaderActiveStakeBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutHeaderActiveStakeBinding bind(View rootView) {
        // Only null is rejected here. Any View subclass is accepted, because the cast is to View
        // itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutHeaderActiveStakeBinding((View) rootView);
    }
}
