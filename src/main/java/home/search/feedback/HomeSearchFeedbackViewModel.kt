/*
 * Sends the suggestion a user picked from search results to the repository as an approval, away
 * from the main thread.
 */
package home.search.feedback

import app.resources13.SearchRepository
import app.search2.PreselectedFromSearch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.BaseViewModel

/**
 * this viewModel handle search feedback
 */
class HomeSearchFeedbackViewModel(
    private val searchRepository: SearchRepository
) : BaseViewModel() {

    fun suggestionSelected(selectedFromSearch: PreselectedFromSearch) {
        launch {
            // Runs the repository call on the IO dispatcher inside the view model's coroutine; any
            // exception is caught and only printed, so the caller gets neither a result nor an
            // error.
            withContext(ioDispatcher()) {
                runCatching { searchRepository.approveSearch(selectedFromSearch) }
                    .exceptionOrNull()?.printStackTrace()
            }
        }
    }

}
