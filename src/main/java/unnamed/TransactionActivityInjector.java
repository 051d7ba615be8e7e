/*
 * One-method contract that a dependency component implements to serve the transaction screen's
 * activity.
 */
package unnamed;

import com.evrofen.android.app.feature.transaction.TransactionActivity;

public interface TransactionActivityInjector {
    /**
     * Fills the given activity's injected members from the component.
     */
    void inject(TransactionActivity activity);
}
