package koin

import org.koin.core.Koin
import org.koin.mp.KoinPlatformTools

/**
 * Resolves the Koin instance from the default context on every call.
 */
interface KoinComponent {
    /**
     * Get current Koin instance
     */
    fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()
}
