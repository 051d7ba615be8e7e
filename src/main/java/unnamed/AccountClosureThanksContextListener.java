/*
 * The same bridge for the closure-thanks screen: the callback ignores its context and calls
 * inject() on the activity captured at construction, once for every time the callback is
 * delivered.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.account.Hilt_AccountClosureThanksActivity;

public final class AccountClosureThanksContextListener implements OnContextAvailableListener {
    public final Hilt_AccountClosureThanksActivity activity;

    public AccountClosureThanksContextListener(Hilt_AccountClosureThanksActivity activity) {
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
