package app.promise

import java.lang.ref.WeakReference

class Promise<T> {

    var callbacks: MutableList<(T) -> Unit> = arrayListOf()

    var resolved = false
    var rejected = false
    var result: WeakReference<T>? = null
    private var heldResult: T? = null

    val isRejected: Boolean
        get() = rejected

    // Counts as resolved once resolve() has been called
    val isResolved: Boolean
        get() = resolved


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
        heldResult = null
    }

    /**
     * Resolve the promise tree and extract all the callbacks invoking them with result.
     * @param result result to be used in callback functions
     */
    fun resolve(result: T) {
        check(!rejected) { "Promise already rejected" }
        // Held strongly as well, so a later then() can still invoke the callback with it.
        this.result = WeakReference(result)
        heldResult = result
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
            // The strongly held result is set whenever isResolved is true.
            @Suppress("UNCHECKED_CAST")
            callback(heldResult as T)
        } else {
            callbacks.add(callback)
        }
    }
}
