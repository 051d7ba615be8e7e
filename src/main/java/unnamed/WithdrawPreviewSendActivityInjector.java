/*
 * A one-method contract a component implements to write dependencies into the given
 * WithdrawPreviewSendActivity.
 */
package unnamed;

import com.evrofen.android.app.feature.withdraw.crypto.previewsend.WithdrawPreviewSendActivity;

public interface WithdrawPreviewSendActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(WithdrawPreviewSendActivity activity);
}
