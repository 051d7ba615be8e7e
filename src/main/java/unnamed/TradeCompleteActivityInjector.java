/*
 * A single-method contract for injecting a TradeCompleteActivity; whatever implements it supplies
 * the members.
 */
package unnamed;

import com.evrofen.android.app.feature.trade.complete.TradeCompleteActivity;

public interface TradeCompleteActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(TradeCompleteActivity activity);
}
