/*
 * The injection interface for the select-bank activity, with one method.
 */
package unnamed;

import com.evrofen.android.app.feature.bank.select.SelectBankActivity;

public interface SelectBankActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(SelectBankActivity activity);
}
