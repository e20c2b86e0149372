package app.util3

import android.annotation.SuppressLint
import android.util.Log
import io.reactivex.Single as k0_2
import io.reactivex.Maybe as s_2
import io.reactivex.disposables.Disposable as c_2


/**
 * The error handler logs failures, so a failing stream is reported and onSuccess is
 * never called.
 */
@SuppressLint("RxLeakedSubscription")
fun <T> s_2<T>.subscribeOrLog(onSuccess: (T) -> Unit): c_2 =
        subscribe(
                { onSuccess(it) },
                {
                    Log.e("subscribeOrLog", "Stream failed", it)
                }
        )

fun <T, K> List<Map<T, K>>.toMapOfList(): Map<T, List<K>> {
    val res = mutableMapOf<T, MutableList<K>>()
    forEach { map ->
        map.forEach {
            // Each key collects values from every map that has it, in list order, so duplicate
            // keys across maps are kept rather than overwritten.
            res.getOrPut(it.key, { mutableListOf() }).add(it.value)
        }
    }
    // Copies into read-only collections so callers cannot mutate the builder's lists; an empty
    // input gives an empty map.
    return res.toMap().mapValues { it.value.toList() }
}

@SuppressLint("RxLeakedSubscription")
fun <T> k0_2<T>.subscribeOrLog(
        onSuccess: (T) -> Unit
): c_2 = subscribe({
    onSuccess(it)
}, {
    Log.e("subscribeOrLog", "Stream failed", it)
})

val Any.typeName: String
    get() {
        // Uses the runtime class, so a subclass or anonymous object reports its own simple name,
        // which is empty for anonymous classes.
        return javaClass.simpleName
    }
