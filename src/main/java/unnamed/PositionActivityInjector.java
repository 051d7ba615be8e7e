/*
 * The component entry point through which the positions activity receives its dependencies by
 * member injection.
 */
package unnamed;

import com.evrofen.android.app.feature.main.account.position.PositionActivity;

public interface PositionActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(PositionActivity activity);
}
