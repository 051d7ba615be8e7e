/*
 * Backs a two-page fragment pager in which position 0 yields a NetworkFragment and every other
 * position an ErrorsFragment, with matching titles read from string resources.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.r
import java.lang.ref.WeakReference

class ChuckerTabsAdapter(context: Context, fragmentManager: FragmentManager) : r(
    fragmentManager
) {
    private val contextRef: WeakReference<Context>
    override fun getItem(i: kotlin.Int): Fragment {
        return if (i == 0) {
            NetworkFragment()
        } else {
            ErrorsFragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(i: kotlin.Int): CharSequence? {
        // Returns null once the weakly held context has been collected, so the adapter never keeps
        // the context alive just for titles.
        val context = contextRef.get() ?: return null
        return context.getString((if (i == 0) R.string.chucker_tab_network else R.string.chucker_tab_errors))
    }

    init {
        contextRef = WeakReference(context)
    }
}
