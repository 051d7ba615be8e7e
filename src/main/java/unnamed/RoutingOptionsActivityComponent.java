/*
 * Declares the one injection method a component provides for the routing options activity.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.orderoptions.routing.RoutingOptionsActivity;

public interface RoutingOptionsActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(RoutingOptionsActivity activity);
}
