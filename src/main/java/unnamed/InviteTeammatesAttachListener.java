/*
 * Holds the Hilt base activity it was built with. The context callback, which is given only a
 * Context, can then call inject on that activity.
 */
package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.evrofen.android.app.feature.main.account.manage.invite.Hilt_InviteTeammatesActivity;

public final class InviteTeammatesAttachListener implements OnContextAvailableListener {
    /**
     * Set once in the constructor; the callback reaches the activity through this field.
     */
    public final Hilt_InviteTeammatesActivity activity;

    public InviteTeammatesAttachListener(Hilt_InviteTeammatesActivity activity) {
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
