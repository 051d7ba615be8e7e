/*
 * A single-method contract for injecting a TradePreviewActivity; whatever implements it supplies
 * the members.
 */
package unnamed;

import com.evrofen.android.app.feature.trade.preview.TradePreviewActivity;

public interface TradePreviewActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(TradePreviewActivity activity);
}
