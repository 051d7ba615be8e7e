/*
 * A single-method contract for injecting a StakingCurrencyActivity; whatever implements it
 * supplies the members.
 */
package unnamed;

import com.evrofen.android.app.feature.staking.currency.StakingCurrencyActivity;

public interface StakingCurrencyActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(StakingCurrencyActivity activity);
}
