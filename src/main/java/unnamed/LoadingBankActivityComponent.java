/*
 * Lets the DI graph supply a LoadingBankActivity's dependencies through one typed method.
 */
package unnamed;

import com.evrofen.android.app.feature.bank.loading.LoadingBankActivity;

public interface LoadingBankActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(LoadingBankActivity activity);
}
