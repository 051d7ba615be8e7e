/*
 * The component-side member injection for InviteTeammatesActivity, with one method that takes the
 * activity.
 */
package unnamed;

import com.evrofen.android.app.feature.main.account.manage.invite.InviteTeammatesActivity;

public interface InviteTeammatesActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(InviteTeammatesActivity activity);
}
