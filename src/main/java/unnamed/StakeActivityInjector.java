/*
 * A one-method contract for injecting a StakeActivity; implementations supply the values.
 */
package unnamed;

import com.evrofen.android.app.feature.staking.stake.StakeActivity;

public interface StakeActivityInjector {
    /**
     * Sets the activity's @Inject fields.
     */
    void inject(StakeActivity activity);
}
