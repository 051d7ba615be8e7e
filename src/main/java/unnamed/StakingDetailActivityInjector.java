/*
 * A single-method contract for injecting a StakingDetailActivity; whatever implements it supplies
 * the members.
 */
package unnamed;

import com.evrofen.android.app.feature.staking.detail.StakingDetailActivity;

public interface StakingDetailActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(StakingDetailActivity activity);
}
