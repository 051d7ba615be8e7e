/*
 * One-method injector contract for the account-closure screen; ActivityComponentBase lists it
 * among its interfaces.
 */
package unnamed;

import com.evrofen.android.app.feature.account.AccountClosureActivity;

public interface AccountClosureActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(AccountClosureActivity activity);
}
