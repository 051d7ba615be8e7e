/*
 * Listener that an enter-code activity registers on itself so that its member injection runs once
 * its context is ready. It keeps the activity it was made for and uses the context it receives
 * only as the trigger.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.signin.entercode.Hilt_EnterCodeActivity;

public final class EnterCodeContextListener implements OnContextAvailableListener {
    public final Hilt_EnterCodeActivity activity;

    public EnterCodeContextListener(Hilt_EnterCodeActivity activity) {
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
