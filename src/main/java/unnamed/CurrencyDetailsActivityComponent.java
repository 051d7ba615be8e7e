/*
 * Injection contract with one method for CurrencyDetailsActivity, used by an implementing
 * component.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.details.CurrencyDetailsActivity;

public interface CurrencyDetailsActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(CurrencyDetailsActivity activity);
}
