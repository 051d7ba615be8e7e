/*
 * Holds the Hilt base of the pair selection activity; when the context-available callback fires,
 * it ignores the context and has the activity inject itself.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evrofen.android.app.feature.currency.selection.pair.Hilt_PairSelectionActivity;

public final class PairSelectionAttachListener implements OnContextAvailableListener {
    public final Hilt_PairSelectionActivity activity;

    public PairSelectionAttachListener(Hilt_PairSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * Injection waits until the activity's context exists, then calls inject on the activity.
     */
    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
