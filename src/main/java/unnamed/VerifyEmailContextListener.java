/*
 * Listener that starts the activity's dependency injection once a context becomes available, by
 * calling the activity's own inject method. It keeps a reference to the activity given at
 * construction.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.onboarding.verifyemail.Hilt_VerifyEmailActivity;

public final class VerifyEmailContextListener implements OnContextAvailableListener {
    public final Hilt_VerifyEmailActivity activity;

    public VerifyEmailContextListener(Hilt_VerifyEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Ignores the supplied context and delegates to the activity's inject.
        activity.inject();
    }

}
