/*
 * Wraps the activity_photo_view layout, whose root is itself a PhotoView with no children to look
 * up; bind checks for null, casts the view and stores the same object in both fields.
 */
package com.evrofen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.evrofen.android.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoViewBinding implements ViewBinding {

    public final PhotoView root;

    /**
     * This is the same object as root, because the layout's root is that single PhotoView.
     */
    public final PhotoView photoView;

    public ActivityPhotoViewBinding(
            PhotoView root,
            PhotoView photoView) {
        this.root = root;
        this.photoView = photoView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_photo_view, null, false));
    }

    public static ActivityPhotoViewBinding bind(View rootView) {
        // The explicit check makes a null argument fail here with the message rootView before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PhotoView view = (PhotoView) rootView;
        return new ActivityPhotoViewBinding(view, view);
    }
}
