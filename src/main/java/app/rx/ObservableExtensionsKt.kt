/*
 * Subscribes with an empty default onNext and submits any error to MetrixLogger, tagged with the
 * given tags.
 */
package app.rx

import app.metrix.MetrixLogger

fun <T> Observable<T>.justDo(vararg errorLogTags: String, onNext: ((T) -> Unit)? = null) {
    subscribe(
        onError = { throwable ->
            MetrixLogger.submit(
                MetrixLogger.error.addTags(*errorLogTags).withThrowable(throwable).apply {
                    message = "Error in observable"
                }
            )
        },
        onNext = onNext ?: { }
    )
}
