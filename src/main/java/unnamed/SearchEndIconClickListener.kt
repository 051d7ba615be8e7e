/*
 * The target is cast to HomeView on every tap, so it has to be one. If the text is null, the safe
 * call does nothing.
 */
package unnamed

import android.view.View
import com.evrofen.android.app.feature.main.home.HomeView

/**
 * Tap on the search field's end icon on the home tab: clears the search text.
 */
class SearchEndIconClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (target as HomeView).binding.searchEditText.text?.clear()
    }
}
