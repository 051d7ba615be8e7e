/*
 * Wraps the biometric layout's RelativeLayout root, with no children bound. inflate builds the
 * layout without a parent and passes it to bind, which also accepts a root the caller already has.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBiometricBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public LayoutBiometricBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LayoutBiometricBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_biometric, null, false));
    }

    public static LayoutBiometricBinding bind(View rootView) {
        // A null root fails here with the message rootView, before the cast runs. A non-null root
        // of another type fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutBiometricBinding((RelativeLayout) rootView);
    }
}
