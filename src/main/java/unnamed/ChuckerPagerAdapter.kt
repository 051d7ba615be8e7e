/*
 * Supplies a fragment pager with three pages: an overview, then request and response payload
 * pages. The tab titles are read from string resources once, at construction.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.r

class ChuckerPagerAdapter(context: Context, fm: FragmentManager) : r(fm) {

    private val titles: Array<String> = arrayOf(
        context.getString(R.string.chucker_overview),
        context.getString(R.string.chucker_request),
        context.getString(R.string.chucker_response)
    )

    /**
     * The page count comes from the title array, so the array must stay in step with the branches
     * of getItem.
     */
    override fun getCount(): Int = titles.size

    /**
     * Pages 1 and 2 are the same ChuckerActivity type, told apart only by the PayloadType stored
     * under the "type" argument key. Any other index throws IllegalArgumentException.
     */
    override fun getItem(i: Int): Fragment = when (i) {
        0 -> ChuckerOverviewFragment()
        1 -> ChuckerActivity().apply {
            arguments = Bundle().apply { putSerializable("type", PayloadType.REQUEST) }
        }
        2 -> ChuckerActivity().apply {
            arguments = Bundle().apply { putSerializable("type", PayloadType.RESPONSE) }
        }
        else -> throw IllegalArgumentException("no item")
    }

    override fun getPageTitle(i: Int): CharSequence {
        return titles[i]
    }
}
