/*
 * Lazily creates one MoshiHolder on the first get() call and returns that same object afterwards.
 */
package app.metrix

internal object SharedInstanceHolder {
    lateinit var instance: MoshiHolder

    fun get(): MoshiHolder {
        if (!::instance.isInitialized) {
            instance = MoshiHolder()
        }
        return instance
    }
}
