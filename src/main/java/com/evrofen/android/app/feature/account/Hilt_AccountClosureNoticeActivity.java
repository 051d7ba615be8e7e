/*
 * Base for AccountClosureNoticeActivity that adds its own context listener after the parent's and
 * injects the subclass through the parent's shared component.
 */
package com.evrofen.android.app.feature.account;

import com.evrofen.android.app.core.AbstractActivity;

import unnamed.AccountClosureNoticeActivityComponent;
import unnamed.AccountClosureNoticeContextListener;

public abstract class Hilt_AccountClosureNoticeActivity extends AbstractActivity {
    public Hilt_AccountClosureNoticeActivity() {
        addOnContextAvailableListener(new AccountClosureNoticeContextListener(this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // This field hides the parent's field of the same name, and it is set first so later calls
        // skip injection.
        if (!injected) {
            injected = true;
            ((AccountClosureNoticeActivityComponent)generatedComponent()).inject((AccountClosureNoticeActivity)this);
        }
    }
}
