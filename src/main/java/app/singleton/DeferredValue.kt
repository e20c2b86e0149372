/*
 * Runs the initializer on the first call to value and caches its result, then drops the
 * initializer; any failure is rethrown under the given name.
 */
package app.singleton

internal class DeferredValue<T>(
    initializer: () -> T
) {
    private var value: Any? = Singleton.INSTANCE
    private var initializer: (() -> T)? = initializer

    fun value(name: String): T {
        if (value == Singleton.INSTANCE) {
            try {
                value = initializer!!()
                initializer = null
            } catch (t: Throwable) {
                // The field still holds the sentinel after a failure, so the next call runs the
                // initializer again.
                throw IllegalStateException("Error initializing $name", t)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
