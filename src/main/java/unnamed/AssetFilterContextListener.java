/*
 * Registered on a Hilt_AssetFilterActivity as its context-available listener, so the activity's
 * inject() runs once a context exists. The context passed in is not used.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.evrofen.android.app.feature.assetfilter.Hilt_AssetFilterActivity;

public final class AssetFilterContextListener implements OnContextAvailableListener {
    public final Hilt_AssetFilterActivity activity;

    public AssetFilterContextListener(Hilt_AssetFilterActivity activity) {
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
