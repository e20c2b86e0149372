/*
 * Lazily creates a single LastSessionHolder backed by the referrer component's storage and returns
 * that instance on every later call or get().
 */
package app.metrix.di

import sdk.components.ComponentRegistry

object LastSessionHolderFactory {
    private var holder: LastSessionHolder? = null
    fun lastSessionHolder(): LastSessionHolder {
        if (holder == null) {
            holder = LastSessionHolder(ComponentRegistry.referrerComponent.metrixStorage())
        }
        return holder!!
    }

    operator fun get(): LastSessionHolder {
        return lastSessionHolder()
    }
}
