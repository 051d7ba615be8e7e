/*
 * Implements the presenter's Factory by calling its constructor, so every call builds a new
 * presenter and nothing is cached.
 */
package unnamed;

import android.content.Intent;

import com.evrofen.android.app.feature.currency.ordertype.OrderTypePresenter;

/**
 * Makes OrderTypePresenter from what the screen gives; it needs nothing else.
 */
public final class OrderTypePresenterFactoryImpl implements OrderTypePresenter.Factory {
    @Override
    public OrderTypePresenter create(Intent intent, ActivityNavigator navigator) {
        return new OrderTypePresenter(intent, navigator);
    }
}
