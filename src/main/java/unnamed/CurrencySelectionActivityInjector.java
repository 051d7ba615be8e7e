/*
 * Injection contract with one method for CurrencySelectionActivity, used by an implementing
 * component.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.selection.currency.CurrencySelectionActivity;

public interface CurrencySelectionActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(CurrencySelectionActivity activity);
}
