package loadable

/**
 * A list fetched page by page. Each state keeps the [page] to ask for next and the page size
 * ([limit]); [data] holds what the caller kept of the pages fetched so far.
 */
sealed class Loadable<out T>(val page: Int, val limit: Int) {
    open val data: T? get() = null
}

/** Nothing fetched or asked yet. */
class NotLoaded(page: Int, limit: Int) : Loadable<Nothing>(page, limit)

/** The first page is on its way. */
class FirstPageLoading(page: Int, limit: Int) : Loadable<Nothing>(page, limit)

/** A later page is on its way; [data] is what the earlier ones gave. */
class Loading<out T>(page: Int, limit: Int, override val data: T) : Loadable<T>(page, limit)

/** Pages fetched, more to come. [firstPage]: this came with the first page. */
class Partial<out T>(override val data: T, page: Int, limit: Int, val firstPage: Boolean = false) :
    Loadable<T>(page, limit)

/** Pages fetched up to the last one. [firstPage]: this came with the first page. */
class Loaded<out T>(override val data: T, page: Int, limit: Int, val firstPage: Boolean = false) :
    Loadable<T>(page, limit)

/** The last request failed; [data] is null when it was the first page. */
class Failed<out T>(
    override val data: T?,
    val throwble: Throwable,
    val title: String? = null,
    page: Int,
    limit: Int
) : Loadable<T>(page, limit)

fun Loadable<*>.isNotLoaded(): Boolean = this is NotLoaded

fun Loadable<*>.isLoading(): Boolean = this is FirstPageLoading || this is Loading

fun Loadable<*>.isLoaded(): Boolean = this is Partial || this is Loaded

fun Loadable<*>.isError(): Boolean = this is Failed

fun Loadable<*>.hasMorePages(): Boolean = this !is Loaded

fun <T> Loadable<T>.toLoading(): Loadable<T> =
    data?.let { Loading(page, limit, it) } ?: FirstPageLoading(page, limit)

/**
 * The state after a page came: [data] to keep, [page] the next page to ask for. An empty page
 * ([fetched] 0) ends the list, as does [hasMorePages] false.
 */
fun <T> Loadable<T>.toLoaded(data: T, page: Int, fetched: Int, hasMorePages: Boolean): Loadable<T> {
    val firstPage = this.data == null
    return if (hasMorePages && fetched > 0) Partial(data, page, limit, firstPage)
    else Loaded(data, page, limit, firstPage)
}

fun <T> Loadable<T>.toFailed(throwble: Throwable, title: String?): Loadable<T> =
    Failed(data, throwble, title, page, limit)

/** Runs the branch for this state: the first page's, or a later page's. */
inline fun <T> Loadable<T>.fold(
    onInitial: () -> Unit,
    onLoading: () -> Unit,
    onLoaded: (data: T, hasNext: Boolean) -> Unit,
    onError: (throwable: Throwable, title: String?) -> Unit,
    onLoadingMore: (data: T) -> Unit,
    onLoadMore: (data: T, page: Int, hasNext: Boolean) -> Unit,
    onLoadMoreError: (data: T, throwable: Throwable, title: String?) -> Unit
) {
    when (this) {
        is NotLoaded -> onInitial()
        is FirstPageLoading -> onLoading()
        is Loading -> onLoadingMore(data)
        is Partial -> if (firstPage) onLoaded(data, true) else onLoadMore(data, page, true)
        is Loaded -> if (firstPage) onLoaded(data, false) else onLoadMore(data, page, false)
        is Failed -> data?.let { onLoadMoreError(it, throwble, title) } ?: onError(throwble, title)
    }
}
