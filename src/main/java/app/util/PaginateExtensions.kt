package app.util

import app.api.ErrorParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scope.DispatcherScope
import paging.Loadable
import paging.hasMorePages
import paging.isLoading
import paging.toFailed
import paging.toLoaded
import paging.toLoading

/**
 * Loads the next page only when no load is in flight and more pages remain, so repeated scroll
 * triggers cannot fetch the same page twice.
 */
fun <T> DispatcherScope.executePaginateable(
    currentState: Loadable<List<T>>,
    task: suspend (page: Int, pageSize: Int) -> List<T>,
    onAction: (Loadable<List<T>>) -> Unit,
    errorDecoder: ErrorParser = ErrorMessageParser
) {

    if (currentState.isLoading().not() && currentState.hasMorePages()) {

        // Publishes the loading state before launching, so a second call sees it loading and
        // returns early.
        onAction(currentState.toLoading())
        launch {
            val currentPage = currentState.page
            // Exceptions are captured as a Result, so a failing request reports a failed state
            // instead of crashing the coroutine.
            val newPageOfItems = withContext(ioDispatcher()) {
                runCatching { task(currentPage, currentState.limit) }
            }
            newPageOfItems.exceptionOrNull()
                ?.run {
                    printStackTrace()
                    onAction(currentState.toFailed(this, errorDecoder.parse(this)))
                } ?: newPageOfItems.getOrThrow().let {
                onAction(
                    currentState.toLoaded(
                        data = (currentState.data.orEmpty() + it),
                        nextPage = currentPage + 1,
                        nextPageSize = it.size,
                        hasNextPage = it.isNotEmpty()
                    )
                )
            }
        }
    }
}
