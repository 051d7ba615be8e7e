/*
 * When focus is lost, asks the input method manager to hide the soft keyboard for the window of
 * the home view's search field.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.evrofen.android.app.feature.main.home.HomeView

/**
 * Hides the keyboard when the search field loses focus.
 */
class SearchFocusListener(val context: Context, val homeView: HomeView) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val searchInput = homeView.binding.searchEditText
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken = searchInput.windowToken
            // The token is null while the field isn't attached to a window, so nothing is hidden
            // then.
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
