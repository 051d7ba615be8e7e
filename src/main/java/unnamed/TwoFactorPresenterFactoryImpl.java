/*
 * Implements the presenter's nested factory by constructing a fresh presenter on every call,
 * passing the navigator straight through.
 */
package unnamed;

import com.evrofen.android.app.feature.twofa.TwoFactorPresenter;

/**
 * Makes TwoFactorPresenter from what the screen gives; it needs nothing else.
 */
public final class TwoFactorPresenterFactoryImpl implements TwoFactorPresenter.PresenterFactory {
    @Override
    public TwoFactorPresenter create(ActivityNavigator navigator) {
        return new TwoFactorPresenter(navigator);
    }
}
