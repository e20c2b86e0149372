/*
 * Adds subscribe helpers for Maybe and Single that pass values to a callback and send errors to
 * Log.e under the tag "subscribeOrLog". Also merges a list of maps into one map of value lists,
 * and exposes an object's simple class name.
 */
package app.util3

import android.annotation.SuppressLint
import android.util.Log
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable


/**
 * The error handler logs failures, so a failing stream is reported and onSuccess is
 * never called.
 */
@SuppressLint("RxLeakedSubscription")
fun <T> Maybe<T>.subscribeOrLog(onSuccess: (T) -> Unit): Disposable =
        subscribe(
                { onSuccess(it) },
                {
                    // A Maybe that completes without a value reaches neither lambda.
                    Log.e("subscribeOrLog", "Stream failed", it)
                }
        )

fun <T, K> List<Map<T, K>>.toMapOfList(): Map<T, List<K>> {
    val res = mutableMapOf<T, MutableList<K>>()
    forEach { map ->
        map.forEach {
            // Values are collected per key in list order, e.g. [{a=1}, {a=2, b=3}] becomes {a=[1,
            // 2], b=[3]}.
            res.getOrPut(it.key, { mutableListOf() }).add(it.value)
        }
    }
    return res.toMap().mapValues { it.value.toList() }
}

@SuppressLint("RxLeakedSubscription")
fun <T> Single<T>.subscribeOrLog(
        onSuccess: (T) -> Unit
): Disposable = subscribe({
    onSuccess(it)
}, {
    // The error is only logged and not rethrown, so onSuccess is skipped for a failing Single.
    Log.e("subscribeOrLog", "Stream failed", it)
})

val Any.typeName: String
    get() {
        // Anonymous classes have an empty simple name.
        return javaClass.simpleName
    }
