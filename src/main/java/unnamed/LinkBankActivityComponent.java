/*
 * Lets the DI graph supply a LinkBankActivity's dependencies through one typed method.
 */
package unnamed;

import com.evrofen.android.app.feature.bank.link.LinkBankActivity;

public interface LinkBankActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(LinkBankActivity activity);
}
