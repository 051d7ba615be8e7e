/*
 * A single injection entry point, typed to OrderTypeActivity alone.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.ordertype.OrderTypeActivity;

public interface OrderTypeActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(OrderTypeActivity activity);
}
