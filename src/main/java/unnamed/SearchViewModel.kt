/*
 * Holds the query text, which starts empty, and switches searchResults to the data that
 * SearchQueryMapper returns for each new query. Separately, it exposes the entry DAO's observeAll
 * data.
 */
package unnamed

import androidx.lifecycle.LiveData

class SearchViewModel : BaseViewModel() {
    val query = StateLiveData("")

    val searchResults: MediatedLiveData<Any?>

    val pagedResults: LiveData<List<SearchEntry>>

    init {
        val mapper = SearchQueryMapper()
        val results = MediatedLiveData<Any?>()
        // Switch to the results of each new query.
        results.addSource(query, SwitchMapObserver(mapper, results))
        searchResults = results
        pagedResults = AppServices.storage().database.entryDao().observeAll()
    }
}
