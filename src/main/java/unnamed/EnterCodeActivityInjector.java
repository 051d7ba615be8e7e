/*
 * Declares the one member-injection entry point the component offers for the enter-code activity.
 */
package unnamed;

import com.evrofen.android.app.feature.signin.entercode.EnterCodeActivity;

public interface EnterCodeActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void injectEnterCodeActivity(EnterCodeActivity activity);
}
