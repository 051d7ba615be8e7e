/*
 * Runs member injection for a Hilt_StakingCurrencyActivity when that activity reports its context.
 * The listener keeps the activity from its constructor, ignores the given Context, and calls that
 * activity's inject() whenever it fires.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.staking.currency.Hilt_StakingCurrencyActivity;

public final class StakingCurrencyAttachListener implements OnContextAvailableListener {
    /**
     * The activity to inject, fixed at construction.
     */
    public final Hilt_StakingCurrencyActivity activity;

    public StakingCurrencyAttachListener(Hilt_StakingCurrencyActivity activity) {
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
