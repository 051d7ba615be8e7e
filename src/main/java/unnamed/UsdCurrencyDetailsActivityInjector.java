/*
 * One-method contract a component fulfils to supply the USD balance screen's activity.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.usd.UsdCurrencyDetailsActivity;

public interface UsdCurrencyDetailsActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(UsdCurrencyDetailsActivity activity);
}
