/*
 * Lazily builds the shared MetrixStorage from the shared MoshiHolder and the app context on the
 * first get(), then returns the same object.
 */
package app.metrix

import context.AppContextHolder

object StorageHolder {
    lateinit var instance: MetrixStorage

    fun get(): MetrixStorage {
        if (!::instance.isInitialized) {
            instance = MetrixStorage(
                SharedInstanceHolder.get(),
                AppContextHolder.get()
            )
        }
        return instance
    }
}
