/*
 * Lets the DI graph supply a ManageTeammatesActivity's dependencies through one typed method.
 */
package unnamed;

import com.evrofen.android.app.feature.main.account.manage.manage.ManageTeammatesActivity;

public interface ManageTeammatesActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(ManageTeammatesActivity activity);
}
