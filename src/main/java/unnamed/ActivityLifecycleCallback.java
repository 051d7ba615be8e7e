/*
 * Receives a lifecycle event together with the Activity it concerns.
 */
package unnamed;

import android.app.Activity;

public interface ActivityLifecycleCallback {
    void onLifecycleEvent(androidx.lifecycle.d.b event, Activity activity);
}
