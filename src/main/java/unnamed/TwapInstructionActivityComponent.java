/*
 * Declares the single injection entry point that a component must provide for the TWAP instruction
 * activity.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.orderoptions.twap.TwapInstructionActivity;

public interface TwapInstructionActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(TwapInstructionActivity activity);
}
