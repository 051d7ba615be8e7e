/*
 * Casts its target to InviteTeammatesActivity on each click and finishes it; a target of any other
 * type throws ClassCastException.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.account.manage.invite.InviteTeammatesActivity

/**
 * Back arrow of the invite screen: closes it.
 */
class ClickListenerPreview(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as InviteTeammatesActivity).finish()
    }
}
