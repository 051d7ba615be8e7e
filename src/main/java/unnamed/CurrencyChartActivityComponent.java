/*
 * Injection contract with one method for CurrencyChartActivity, used by an implementing component.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.chart.CurrencyChartActivity;

public interface CurrencyChartActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(CurrencyChartActivity activity);
}
