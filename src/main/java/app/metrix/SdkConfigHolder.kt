/*
 * Lazily builds the shared SdkConfigManager on the first get(), wiring it to the shared lifecycle,
 * network courier and storage holders, and then returns the same manager.
 */
package app.metrix

import network.NetworkCourierHolder

object SdkConfigHolder {
    lateinit var instance: SdkConfigManager

    fun get(): SdkConfigManager {
        if (!::instance.isInitialized) {
            instance = SdkConfigManager(
                GlobalLifecycleHolder.get(),
                networkCourier = NetworkCourierHolder.get(),
                metrixStorage = StorageHolder.get()
            )
        }
        return instance
    }
}
