/*
 * Connects the activity's context-available callback to its inject method. The public final field
 * means the listener stays tied to the one activity it was built with, and the context argument is
 * only the timing point for the call.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.bank.link.Hilt_LinkBankActivity;

public final class LinkBankContextListener implements OnContextAvailableListener {
    public final Hilt_LinkBankActivity activity;

    public LinkBankContextListener(Hilt_LinkBankActivity activity) {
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
