/*
 * Lets the DI graph supply a MainActivity's dependencies through one typed method.
 */
package unnamed;

import com.evrofen.android.app.feature.main.MainActivity;

public interface MainActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(MainActivity activity);
}
