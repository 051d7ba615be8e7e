/*
 * Binds the activity_setting_security layout: a RelativeLayout root with rows for changing the
 * password, enabling biometrics, two-factor setup and a U2F device. bind looks up eleven child IDs
 * in a fixed order and casts the root after the second one. It keeps nine of the children as
 * fields and throws a NullPointerException naming the first ID it cannot find. inflate feeds a
 * parentless tree into bind, and callers attach getRoot() themselves.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingSecurityBinding implements ViewBinding {

    public final RelativeLayout root;

    /**
     * The RelativeLayout row fields are separate from their labels, so listeners set here act on
     * the whole row rather than on the text alone.
     */
    public final RelativeLayout changePasswordRelativeLayout;

    public final RelativeLayout enableBiometricRelativeLayout;

    public final TextView enableBiometricSubtitleTextView;

    /**
     * Typed as SwitchCompat, so the layout must use that class, or a subclass of it, at
     * R.id.enableBiometricSwitch, or bind fails with ClassCastException.
     */
    public final SwitchCompat enableBiometricSwitch;

    public final TextView enableBiometricTextView;

    public final RelativeLayout twoFactorRelativeLayout;

    public final TextView twoFactorSubtitleTextView;

    public final TextView twoFactorTextView;

    public final RelativeLayout u2fDeviceRelativeLayout;

    /**
     * The ten parameters follow the field order exactly, starting with root.
     */
    public ActivitySettingSecurityBinding(
            RelativeLayout root,
            RelativeLayout changePasswordRelativeLayout,
            RelativeLayout enableBiometricRelativeLayout,
            TextView enableBiometricSubtitleTextView,
            SwitchCompat enableBiometricSwitch,
            TextView enableBiometricTextView,
            RelativeLayout twoFactorRelativeLayout,
            TextView twoFactorSubtitleTextView,
            TextView twoFactorTextView,
            RelativeLayout u2fDeviceRelativeLayout) {
        this.root = root;
        this.changePasswordRelativeLayout = changePasswordRelativeLayout;
        this.enableBiometricRelativeLayout = enableBiometricRelativeLayout;
        this.enableBiometricSubtitleTextView = enableBiometricSubtitleTextView;
        this.enableBiometricSwitch = enableBiometricSwitch;
        this.enableBiometricTextView = enableBiometricTextView;
        this.twoFactorRelativeLayout = twoFactorRelativeLayout;
        this.twoFactorSubtitleTextView = twoFactorSubtitleTextView;
        this.twoFactorTextView = twoFactorTextView;
        this.u2fDeviceRelativeLayout = u2fDeviceRelativeLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivitySettingSecurityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_setting_security, null, false));
    }

    /**
     * The lookup order runs through the password row, the biometric row, the two-factor row and
     * the U2F row, so an error names the earliest missing view in that sequence.
     */
    public static ActivitySettingSecurityBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.changePasswordRelativeLayout;
            RelativeLayout changePasswordRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (changePasswordRelativeLayout == null) {
                break missingId;
            }

            // This label is only checked for presence; no field holds it, but a layout without it
            // still makes bind throw.
            id = R.id.changePasswordTextView;
            TextView changePasswordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (changePasswordTextView == null) {
                break missingId;
            }

            // The cast comes after the first two lookups, so a wrong root type shows up only when
            // both password views exist.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.enableBiometricRelativeLayout;
            RelativeLayout enableBiometricRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (enableBiometricRelativeLayout == null) {
                break missingId;
            }

            id = R.id.enableBiometricSubtitleTextView;
            TextView enableBiometricSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (enableBiometricSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.enableBiometricSwitch;
            // A view found under this ID but of another class throws ClassCastException here
            // instead of reaching the missing-ID path.
            SwitchCompat enableBiometricSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (enableBiometricSwitch == null) {
                break missingId;
            }

            id = R.id.enableBiometricTextView;
            TextView enableBiometricTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (enableBiometricTextView == null) {
                break missingId;
            }

            id = R.id.twoFactorRelativeLayout;
            RelativeLayout twoFactorRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (twoFactorRelativeLayout == null) {
                break missingId;
            }

            id = R.id.twoFactorSubtitleTextView;
            TextView twoFactorSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (twoFactorSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.twoFactorTextView;
            TextView twoFactorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (twoFactorTextView == null) {
                break missingId;
            }

            id = R.id.u2fDeviceRelativeLayout;
            RelativeLayout u2fDeviceRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (u2fDeviceRelativeLayout == null) {
                break missingId;
            }

            // Like changePasswordTextView, this label is checked but not kept, so it is the last
            // required view before construction.
            id = R.id.u2fDeviceTextView;
            TextView u2fDeviceTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (u2fDeviceTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null views; the two checked-only
            // labels are left out of the argument list.
            return new ActivitySettingSecurityBinding(root,
                    changePasswordRelativeLayout, enableBiometricRelativeLayout,
                    enableBiometricSubtitleTextView, enableBiometricSwitch, enableBiometricTextView,
                    twoFactorRelativeLayout, twoFactorSubtitleTextView, twoFactorTextView,
                    u2fDeviceRelativeLayout);
        }
        // If only u2fDeviceTextView is missing, ten lookups pass, id holds R.id.u2fDeviceTextView,
        // and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
