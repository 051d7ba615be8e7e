/*
 * Injection contract with one method for DebugEnvironmentActivity, used by an implementing
 * component.
 */
package unnamed;

import com.evrofen.android.app.feature.debug.DebugEnvironmentActivity;

public interface DebugEnvironmentActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(DebugEnvironmentActivity activity);
}
