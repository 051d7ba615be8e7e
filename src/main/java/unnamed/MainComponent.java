/*
 * Declares injectMain, which fills the injected members of the Main application object.
 */
package unnamed;

import com.evrofen.android.Main;

/**
 * Injects the Application.
 */
public interface MainComponent {
    void injectMain(Main main);
}
