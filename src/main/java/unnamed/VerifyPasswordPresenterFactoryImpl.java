/*
 * Implements the presenter's own PresenterFactory interface, so the screen supplies an
 * AppNavigator and gets a presenter back.
 */
package unnamed;

import com.evrofen.android.app.feature.setting.verifypassword.VerifyPasswordPresenter;

/**
 * Makes VerifyPasswordPresenter from what the screen gives; it needs nothing else.
 */
public final class VerifyPasswordPresenterFactoryImpl implements VerifyPasswordPresenter.PresenterFactory {
    @Override
    public VerifyPasswordPresenter create(AppNavigator navigator) {
        // Each call builds a new presenter and keeps no reference to it.
        return new VerifyPasswordPresenter(navigator);
    }
}
