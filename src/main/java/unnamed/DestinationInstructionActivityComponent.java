/*
 * Injection contract with one method for DestinationInstructionActivity, used by an implementing
 * component.
 */
package unnamed;

import com.evrofen.android.app.feature.currency.orderoptions.destination.DestinationInstructionActivity;

public interface DestinationInstructionActivityComponent {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(DestinationInstructionActivity activity);
}
