/*
 * Loads the next page of a paginated list inside a view model and reports each state through a
 * callback. It first emits a loading state, then runs the task on the IO dispatcher. It then emits
 * either a failed state with a parsed message or a loaded state with the new page appended.
 */
package app.util

import app.api.ErrorParser
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import architecture.ViewModelBase
import loadable.Loadable
import loadable.hasMorePages
import loadable.isLoading
import loadable.toFailed
import loadable.toLoaded
import loadable.toLoading

fun <T> ViewModelBase.executePaginateable(
    currentState: Loadable<List<T>>,
    task: suspend (page: Int, pageSize: Int) -> List<T>,
    onAction: (Loadable<List<T>>) -> Unit,
    errorDecoder: ErrorParser = ErrorMessageParser
) {

    // Does nothing while a load is running or once no pages remain, so repeated calls don't fetch
    // twice.
    if (currentState.isLoading().not() && currentState.hasMorePages()) {

        onAction(currentState.toLoading())
        launch {
            val currentPage = currentState.page
            val newPageOfItems = withContext(ioDispatcher()) {
                runCatching { task(currentPage, currentState.limit) }
            }
            newPageOfItems.exceptionOrNull()
                ?.run {
                    printStackTrace()
                    onAction(currentState.toFailed(this, errorDecoder.parse(this)))
                } ?: newPageOfItems.getOrThrow().let {
                // For example, 10 items fetched for page 2 are appended, and the next page becomes
                // 3. An empty result sets hasMorePages to false and stops paging.
                onAction(
                    currentState.toLoaded(
                        data = (currentState.data.orEmpty() + it),
                        page = currentPage + 1,
                        fetched = it.size,
                        hasMorePages = it.isNotEmpty()
                    )
                )
            }
        }
    }
}
