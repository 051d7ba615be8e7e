/*
 * A single inject entry point, typed to PairSelectionActivity so no other activity can be passed.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.selection.pair.PairSelectionActivity;

public interface PairSelectionActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(PairSelectionActivity activity);
}
