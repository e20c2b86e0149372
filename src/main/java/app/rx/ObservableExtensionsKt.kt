package app.rx

import app.logging.Logger

/**
 * Errors are only logged under the given tags; without onNext, values are ignored.
 */
fun <T> Observable<T>.justDo(errorLogTags: Array<String>, onNext: ((T) -> Unit)? = null) {
    subscribe(
        onError = { throwable ->
            Logger.error.withTag(*errorLogTags).withThrowable(throwable).log()
        },
        onNext = onNext ?: { }
    )
}
