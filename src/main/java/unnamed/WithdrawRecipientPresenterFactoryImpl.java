/*
 * Implements the presenter's Factory by passing the intent, navigator and permission handler
 * straight to the constructor. Each call builds a new presenter and keeps no reference to it.
 */
package unnamed;

import android.content.Intent;

import com.evrofen.android.app.feature.withdraw.crypto.recipient.WithdrawRecipientPresenter;

/**
 * Makes WithdrawRecipientPresenter from what the screen gives; it needs nothing else.
 */
public final class WithdrawRecipientPresenterFactoryImpl implements WithdrawRecipientPresenter.Factory {
    @Override
    public WithdrawRecipientPresenter create(Intent intent, ActivityNavigator navigator, PermissionRequestHandler permissionManager) {
        // The argument order must follow the presenter constructor's parameter order.
        return new WithdrawRecipientPresenter(intent, navigator, permissionManager);
    }
}
