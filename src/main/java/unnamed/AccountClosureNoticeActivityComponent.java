/*
 * One-method injector contract for the closure-notice screen, listed among ActivityComponentBase's
 * interfaces.
 */
package unnamed;

import com.evrofen.android.app.feature.account.AccountClosureNoticeActivity;

public interface AccountClosureNoticeActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(AccountClosureNoticeActivity activity);
}
