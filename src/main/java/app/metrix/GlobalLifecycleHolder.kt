/*
 * Lazily creates one InitStates on the first get() call and returns that same object afterwards.
 */
package app.metrix

internal object GlobalLifecycleHolder {
    lateinit var instance: InitStates

    fun get(): InitStates {
        if (!::instance.isInitialized) {
            instance = InitStates()
        }
        return instance
    }
}
