package app.promise

import java.lang.ref.WeakReference

class Promise<T> {

    var callbacks: MutableList<(T) -> Unit> = arrayListOf()

    var resolved = false
    var rejected = false
    var result: WeakReference<T>? = null

    val isRejected: Boolean
        get() = rejected

    // Only counts as resolved while the weakly held result is still reachable
    val isResolved: Boolean
        get() = resolved && result?.get() != null


    /**
     * reject the promise tree.
     * this __MUST__ be called only if you are not in contention to pass a result
     */
    fun reject() {
        // Rejecting after resolve fails; rejecting twice is allowed.
        check(!resolved) { "Promise already resolved" }
        rejected = true
    }

    /**
     * This function is more advanced usage of the Promisify a Async operation
     * use it only if you are completely understanding the logic of what are you implementing?
     * because this will make the promise tree eligible for reset and you can reassign callbacks again
     */
    fun reset() {
        callbacks.clear()
        resolved = false
        rejected = false
        result = null
    }

    /**
     * Resolve the promise tree and extract all the callbacks invoking them with result.
     * @param result result to be used in callback functions
     */
    fun resolve(result: T) {
        check(!rejected) { "Promise already rejected" }
        // Held weakly, so once the caller drops the result a later then() queues the callback
        // instead of invoking it.
        this.result = WeakReference(result)
        resolved = true
        // Callbacks run synchronously in registration order; the list is cleared afterwards so
        // none runs twice.
        callbacks.forEach { it(result) }
        callbacks.clear()
    }


    /**
     * Same as the javascript Promise.then
     * invokes the callback right away if already resolved, otherwise registers it to be invoked on resolve
     */
    fun then(callback: (T) -> Unit) {
        if (isResolved) {
            // The double-bang cannot fail here because isResolved already checked that the weak
            // reference still holds a value.
            callback(result?.get()!!)
        } else {
            callbacks.add(callback)
        }
    }
}
