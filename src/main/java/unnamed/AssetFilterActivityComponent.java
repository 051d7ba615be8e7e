/*
 * The component interface for the asset filter screen, with one injection entry point.
 */
package unnamed;

import com.evrofen.android.app.feature.assetfilter.AssetFilterActivity;

public interface AssetFilterActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(AssetFilterActivity activity);
}
