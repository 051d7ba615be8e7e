/*
 * A one-method contract a component implements to write dependencies into the given
 * WithdrawRecipientActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.crypto.recipient.WithdrawRecipientActivity;

public interface WithdrawRecipientActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(WithdrawRecipientActivity activity);
}
