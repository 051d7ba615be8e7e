/*
 * A one-method contract for injecting a TradeOrderActivity; implementations supply the members.
 */
package unnamed;

import com.evrofen.android.app.feature.trade.order.TradeOrderActivity;

public interface TradeOrderActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(TradeOrderActivity activity);
}
