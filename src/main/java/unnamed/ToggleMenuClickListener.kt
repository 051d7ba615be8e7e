/*
 * Each menu click writes the negation of isToggled into mutableIsToggled and returns true, so the
 * click counts as handled.
 */
package unnamed

import android.view.MenuItem
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

class ToggleMenuClickListener(@JvmField val activity: TransactionActivity) :
    MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem) = with(activity.j3()) {
        // The non-null assertion throws if isToggled holds no value yet.
        mutableIsToggled.value = !isToggled.value!!
        true
    }
}
