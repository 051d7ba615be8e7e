package unnamed

import android.text.TextUtils
import androidx.lifecycle.LiveData

/**
 * Maps a search query to the live data of its results.
 * A digits-only query is passed as the first search argument, any other text as the second.
 * If the query is blank, the default list is returned.
 */
class SearchQueryMapper : SwitchMapFunction<String?, LiveData<*>> {
    override fun apply(input: String?): LiveData<*> {
        val repository = AppServices.searchRepository()
        return if (input.isNullOrBlank()) {
            repository.localSource().observeAll()
        } else {
            // Only non-blank input reaches here, so a query mixing digits and spaces, such as "12
            // 34", is searched as text.
            if (TextUtils.isDigitsOnly(input)) {
                repository.search(input, "")
            } else {
                repository.search("", input)
            }
        }
    }
}
