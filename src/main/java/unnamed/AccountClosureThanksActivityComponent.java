/*
 * Injector contract with one method for the closure-thanks screen, implemented through
 * ActivityComponentBase.
 */
package unnamed;

import com.evrofen.android.app.feature.account.AccountClosureThanksActivity;

public interface AccountClosureThanksActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(AccountClosureThanksActivity activity);
}
