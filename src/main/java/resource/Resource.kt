package resource

/**
 * The state of a value that is fetched: nothing asked yet ([Idle]), on its way ([Loading]),
 * fetched ([Success]) or failed ([Failure], with the error and the title to show for it).
 */
sealed class Resource<out T> {
    /** The data of a [Success], else null. */
    open val data: T? get() = null

    object Idle : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    data class Success<out T>(override val data: T) : Resource<T>()

    data class Failure(val throwble: Throwable, val title: String? = null) : Resource<Nothing>()

    /** Runs [block] with the data when this is a [Success]. */
    inline infix fun onLoad(block: (T) -> Unit): Resource<T> {
        if (this is Success) block(data)
        return this
    }

    /** Runs [block] with the error and its title when this is a [Failure]. */
    inline infix fun onFailed(block: (Throwable, String?) -> Unit): Resource<T> {
        if (this is Failure) block(throwble, title)
        return this
    }

    inline infix fun onLoading(block: () -> Unit): Resource<T> {
        if (this is Loading) block()
        return this
    }
}

typealias Idle = Resource.Idle
typealias Loading = Resource.Loading
typealias Success<T> = Resource.Success<T>
typealias Failure = Resource.Failure

/** Runs the branch for this state. */
inline fun <T> Resource<T>.fold(
    doOnInit: () -> Unit = {},
    doOnLoading: () -> Unit = {},
    doOnSuccess: (T) -> Unit = {},
    doOnFail: (Throwable, String?) -> Unit = { _, _ -> }
) {
    when (this) {
        is Idle -> doOnInit()
        is Loading -> doOnLoading()
        is Success -> doOnSuccess(data)
        is Failure -> doOnFail(throwble, title)
    }
}

/** A [Failure] once shown becomes [Idle]; any other state stays. */
fun <T> Resource<T>.clearErrors(): Resource<T> = if (this is Failure) Idle else this
