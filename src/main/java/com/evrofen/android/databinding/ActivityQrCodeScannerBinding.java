/*
 * Wraps the activity_qr_code_scanner layout, whose root is a FrameLayout with no required
 * children; bind rejects null, casts the view and uses it for both fields.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityQrCodeScannerBinding implements ViewBinding {

    public final FrameLayout root;

    /**
     * This is the same instance as root, because the FrameLayout is the whole layout and no child
     * is looked up.
     */
    public final FrameLayout frameLayout;

    public ActivityQrCodeScannerBinding(
            FrameLayout root,
            FrameLayout frameLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityQrCodeScannerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_qr_code_scanner, null, false));
    }

    public static ActivityQrCodeScannerBinding bind(View rootView) {
        // Fails fast with the message rootView, because the cast below would let a null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout view = (FrameLayout) rootView;
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ActivityQrCodeScannerBinding(view, view);
    }
}
