/*
 * Holds off member injection of the photo view activity until the activity reports that its
 * context is available, then asks the activity to inject itself.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.photoview.Hilt_PhotoViewActivity;

public final class PhotoViewContextListener implements OnContextAvailableListener {
    /**
     * The activity that this listener was created for; inject runs on it each time the callback
     * fires.
     */
    public final Hilt_PhotoViewActivity activity;

    public PhotoViewContextListener(Hilt_PhotoViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
