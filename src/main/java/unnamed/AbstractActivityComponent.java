/*
 * Declares a single method that injects the base activity type shared by the screens.
 */
package unnamed;

import com.evrofen.android.app.core.AbstractActivity;

/**
 * Injects the fields that every screen shares (AbstractActivity's). The activity component
 * implements it.
 */
public interface AbstractActivityComponent {
    void injectAbstractActivity(AbstractActivity activity);
}
